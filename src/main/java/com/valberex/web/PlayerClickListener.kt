/*
 * Routes two gestures back into the activity: tapping an episode row loads that entity's source,
 * and swipe-to-refresh reloads the whole episode metadata. Separate instances are registered as
 * the adapter's item listener and as the refresh listener.
 */
package com.valberex.web

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Handles user interactions for episodes and refreshing.
 */
class PlayerClickListener(private val activity: WebPlayerActivity) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Called when an item is clicked, specifically used for selecting episodes.
     *
     * @param adapter The adapter that contains the clicked item.
     * @param view The clicked view.
     * @param position The position of the clicked item in the adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, so the list last set by
        // EpisodeMetadataHandler decides which entity is loaded.
        activity.loadSource((adapter as EpisodeAdapter).data[position])
    }

    /**
     * Called when the user swipes the swipe-to-refresh layout.
     * It triggers a re-fetch of the episode data.
     */
    override fun onRefresh() {
        activity.loadEpisodeData()
    }
}
