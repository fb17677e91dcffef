package com.valberex.search

import android.view.View
import androidx.room.t0

/**
 * One object handles load-more in a(), item clicks in b() and swipe refresh in c().
 */
class SearchFragmentListener (private val fragment: SearchFragment)
    : com.chad.library.adapter.base.listener.b, com.chad.library.adapter.base.listener.a,
    androidx.swiperefreshlayout.widget.n {

    override fun a() {
        with (fragment) {
            searchWorker.h()
            com.google.android.api3.e.e(
                searchWorker,
                null,
                searchWorker.d?.e as SearchResponse?,
                false,
                5
            ).d(LoadMoreCallback(this))
        }
    }

    override fun b(adapter: com.chad.library.adapter.base.e<*, *>, view: View, i: Int) {
        // Position i indexes b directly; the cast throws if the adapter is not a SearchAdapter.
        val track = (adapter as SearchAdapter).b[i] as t0
        val interstitial = com.google.android.ad.interstitial.e.a_4
        com.google.android.ad.interstitial.e.h(interstitial, fragment)
        // Navigation to the track is handed to the interstitial instead of being started here.
        com.google.android.ad.interstitial.e.k(interstitial, fragment, TrackNavigationAction(fragment, track, null))
    }

    override fun c() {
        fragment.search()
    }
}
