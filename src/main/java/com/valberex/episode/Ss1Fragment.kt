/*
 * Shows sections in a vertical list fed by ss1Worker. loadData turns on the refresh spinner and
 * starts a request, Ss1LoadCallback puts its result into sectionAdapter, and a pull to refresh
 * runs loadData again.
 */
package com.valberex.episode

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.databinding.FragSs1Binding
import com.google.android.api3.e
import com.caltetor.BindingViewModelFragment

class Ss1Fragment : BindingViewModelFragment<FragSs1Binding>() {
    val ss1Worker = Ss1Worker()
    val sectionAdapter = Ss1SectionAdapter(this)

    override fun initView(view: View) {
        with(binding.recycleView) {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener(Ss1RefreshClickListener(this))
        // sectionAdapter is a fragment field, so when the view is rebuilt and the adapter still
        // holds rows, no new request is made.
        if (sectionAdapter.data.isEmpty()) loadData()
    }

    fun loadData() {
        binding.swipeRefreshLayout.isRefreshing = true
        ss1Worker.h()
        e.e(ss1Worker, null, null, false, 7).d(Ss1LoadCallback(this))
    }

    override fun onDestroyView() {
        ss1Worker.d?.b()
        super.onDestroyView()
    }

    companion object {
        const val initialPage = 0
    }
}
