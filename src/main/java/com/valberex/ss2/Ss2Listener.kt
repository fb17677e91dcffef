/*
 * Reloads Ss2Fragment on pull-to-refresh. On a genre tap, it passes the fragment to e.h and then
 * to e.k with a callback that navigates to the page destination with the genre's title and id.
 */
package com.valberex.ss2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class Ss2Listener(val fragment: Ss2Fragment) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    override fun onRefresh() {
        fragment.loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast needs this listener to be set on a GenresAdapter, and an index outside data
        // throws. The item is read here, so the callback keeps the tapped genre even if the list
        // is replaced before it runs.
        val item = (adapter as GenresAdapter).data[i]
        com.google.android.ad.interstitial.e.h(com.google.android.ad.interstitial.e.a, fragment)
        // Navigate to the genre page once the interstitial step is done
        com.google.android.ad.interstitial.e.k(com.google.android.ad.interstitial.e.a, fragment) { _, _ ->
            fragment.findNavController().navigate(
                R.id.action_to_page,
                Bundle().apply {
                    // putString accepts null, so a genre with a null title or id still navigates
                    // and carries a null argument.
                    putString("title", item.title)
                    putString("id", item.id)
                }
            )
        }
    }
}
