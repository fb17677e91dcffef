/*
 * Shows the genre grid fed by genresWorker. The column count comes from the worker's last
 * GenresResponse, the adapter is built lazily by GenresAdapterProvider, and Ss2Listener handles
 * both taps and pull-to-refresh. loadData turns on the spinner and hands the result to
 * GenresLoadCallback.
 */
package com.valberex.ss2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valberex.databinding.FragSs2Binding
import com.google.android.api3.e
import com.caltetor.BindingViewModelFragment

class Ss2Fragment : BindingViewModelFragment<FragSs2Binding>() {
    val genresWorker = GenresWorker()
    val adapterLazy = lazy(GenresAdapterProvider(this))


    override fun initView(view: View) {
        with(binding.recycleView) {
            val spanCount =
                ((genresWorker.d?.e as GenresResponse?)?.spanCount
                    ?: 1)
            layoutManager = GridLayoutManager(context, spanCount)
            adapterLazy.value.also { adapter ->
                adapter.setOnItemClickListener(Ss2Listener(this@Ss2Fragment))
                this.adapter = adapter
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener(Ss2Listener(this))
    }

    fun loadData() {
        binding.swipeRefreshLayout.isRefreshing = true
        e.e(genresWorker, null, null, false, 7).d(GenresLoadCallback(this))
    }

    override fun onDestroyView() {
        genresWorker.d?.b()
        super.onDestroyView()
    }

    companion object {
        const val initialPage = 0
    }
}
