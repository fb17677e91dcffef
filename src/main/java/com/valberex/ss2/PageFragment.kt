/*
 * Shows the rows for the "id" argument in a grid paged by pageWorker. loadPage starts the first
 * request with the id set through SetIdAction, and PageListener's onLoadMore follows with further
 * pages. currentRequest holds the latest request, so a new start, a refresh or onDestroyView first
 * calls b on it. The column count comes from the worker's last PageResponse, else 1.
 */
package com.valberex.ss2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valberex.databinding.FragSs1Binding
import com.google.android.api3.e
import com.google.android.api3.m0
import com.google.android.gms.internal.consent_sdk.o1
import com.caltetor.BindingViewModelFragment

class PageFragment : BindingViewModelFragment<FragSs1Binding>() {
    val pageWorker = PageWorker()
    var currentRequest: m0? = null
    /**
     * lazy makes one PageAdapter per fragment instance. PageAdapterProvider creates it at first
     * access, and it is kept when the view is rebuilt.
     */
    val adapterLazy = lazy(PageAdapterProvider(this))
    val pageAdapter: PageAdapter
        get() = adapterLazy.value

    override fun initView(view: View) {
        with(binding.recycleView) {
            val spanCount =
                ((pageWorker.d?.e as PageResponse?)?.spanCount
                    ?: 1)
            layoutManager = GridLayoutManager(context, spanCount)
            pageAdapter.also { adapter ->
                adapter.loadMoreModule.also { moreModule ->
                    moreModule.setOnLoadMoreListener(PageListener(this@PageFragment))
                    moreModule.isEnableLoadMore = true
                }
                adapter.setOnItemClickListener(PageListener(this@PageFragment))
                this.adapter = adapter
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener(PageListener(this))
    }

    fun loadPage() {
        binding.swipeRefreshLayout.isRefreshing = true
        currentRequest?.b()
        val arguments1 = arguments
        // The "id" argument is required: !! throws NullPointerException when the arguments or the
        // id are missing.
        val id = arguments1?.getString("id")!!
        val request = e.e(
            pageWorker,
            o1.a(null, SetIdAction(id), 7),
            null,
            false,
            6
        )
        request.d(PageResponseCallback(this))
        currentRequest = request
    }

    override fun onDestroyView() {
        currentRequest?.b()
        super.onDestroyView()
    }

    companion object {
        const val initialPage = 0
    }
}
