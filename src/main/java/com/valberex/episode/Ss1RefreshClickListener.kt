/*
 * Serves Ss1Fragment as its pull-to-refresh handler, which reruns loadData, and as the click
 * handler of each inner card list, which hands the track screen's navigation to e.k in the
 * interstitial package.
 */
package com.valberex.episode

import android.view.View
import androidx.room.t0
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class Ss1RefreshClickListener(private val fragment: Ss1Fragment) :
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener {
    override fun onRefresh() {
        fragment.loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The casts require the adapter to be an EpisodeAdapter holding t0 rows, as the
        // Ss1ItemAdapter set up by Ss1SectionAdapter is.
        val item = (adapter as EpisodeAdapter).data[position] as t0
        // e.h runs first with the same a_4 and fragment, then e.k receives Ss1OpenTrackAction's
        // invoke, so navigation happens whenever e.k calls it.
        com.google.android.ad.interstitial.e.h(com.google.android.ad.interstitial.e.a_4, fragment)
        // The track screen is opened through the interstitial flow
        com.google.android.ad.interstitial.e.k(
            com.google.android.ad.interstitial.e.a_4,
            fragment,
            Ss1OpenTrackAction(fragment, item)::invoke
        )
    }
}
