/*
 * Passes two UI events to PlayingActivity: a tapped source row, taken from SourceAdapter's data,
 * goes to selectSource, and a pull-to-refresh calls loadEpisode.
 */
package com.valberex.play

import android.view.View
import androidx.room.t0
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class PlaybackListener(private val playingActivity: PlayingActivity): SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * The cast throws ClassCastException if this listener is set on any other adapter type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // when a source is clicked
        PlayingActivity.selectSource(playingActivity, (adapter as SourceAdapter).data[position])
    }

    override fun onRefresh() { // pull to refresh reloads the episode
        playingActivity.loadEpisode()
    }
}
