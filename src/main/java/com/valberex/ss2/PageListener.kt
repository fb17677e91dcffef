/*
 * Handles PageFragment's load-more, item clicks and pull-to-refresh. A refresh reruns loadPage, a
 * click hands the track screen's navigation to the interstitial e.k, and load-more chains a new
 * request onto the last one.
 */
package com.valberex.ss2

import android.view.View
import androidx.room.t0
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.api3.e

class PageListener(private val fragment: PageFragment) :
    OnLoadMoreListener,
    OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMore() {
        // b is called on the old request before its e is read. The new request then replaces it in
        // currentRequest, so the next load-more chains from this one.
        fragment.currentRequest?.b()
        val currentRequest = fragment.currentRequest
        // The last page response is passed on to request the following page
        val head = currentRequest?.e as PageResponse?
        val request = e.e(fragment.pageWorker, null, head, false, 5)
        request.d(PageLoadCallback(fragment))
        fragment.currentRequest = request
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as PageAdapter).data[position] as t0
        com.google.android.ad.interstitial.e.h(com.google.android.ad.interstitial.e.a_4, fragment)
        com.google.android.ad.interstitial.e.k(
            com.google.android.ad.interstitial.e.a_4,
            fragment,
            PageOpenTrackAction(fragment, item)::invoke
        )
    }

    override fun onRefresh() {
        fragment.loadPage()
    }
}
