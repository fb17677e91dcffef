/*
 * Sends TrackFragment's pull-to-refresh to loadData. On an episode tap, it builds an
 * OpenEpisodeTask and passes it to n0.l together with the view's lifecycle scope.
 */
package com.valberex.track

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.thecore.w
import kotlinx.coroutines.n0

class TrackListener(val fragment: TrackFragment) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    override fun onRefresh() {
        fragment.loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Taps are ignored when w.b(fragment) returns null; otherwise that result is handed to
        // OpenEpisodeTask.
        w.b(fragment)?.let {
            val item = (adapter as EpisodeAdapter).data[i]
            // The view lifecycle owner exists only between onCreateView and onDestroyView, so a
            // tap outside that window throws here instead of using the fragment's own lifecycle.
            val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
            n0.l(
                lifecycleOwner.lifecycleScope,
                null,
                OpenEpisodeTask(it, fragment, item, null),
                3
            )
        }
    }
}
