/*
 * Serves SearchFragment as its load-more, item-click and swipe-refresh listener, and reaches
 * searchWorker and query through the fragment it holds.
 */
package com.valberex.search

import android.view.View
import androidx.room.t0

/**
 * One object handles load-more, item clicks and swipe refresh.
 */
class SearchFragmentListener (private val fragment: SearchFragment)
    : com.chad.library.adapter.base.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    override fun onLoadMore() {
        with (fragment) {
            searchWorker.h()
            // Continues from the last SearchResponse (null if there is none yet) with no new
            // parameters, while search() passes parameters and no response; this call also passes
            // 5 where search() passes 6.
            com.google.android.api3.e.e(
                searchWorker,
                null,
                searchWorker.d?.e as SearchResponse?,
                false,
                5
            ).d(LoadMoreCallback(this))
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position i indexes data directly; the cast throws if the adapter is not a SearchAdapter.
        val track = (adapter as SearchAdapter).data[i] as t0
        val interstitial = com.google.android.ad.interstitial.e.a_4
        com.google.android.ad.interstitial.e.h(interstitial, fragment)
        // TrackNavigationAction gets the fragment and the clicked item and is handed to e.k, after
        // e.h runs with the same fragment.
        com.google.android.ad.interstitial.e.k(interstitial, fragment, TrackNavigationAction(fragment, track))
    }

    override fun onRefresh() {
        // Refresh reruns the search with the fragment's current query.
        fragment.search()
    }
}
