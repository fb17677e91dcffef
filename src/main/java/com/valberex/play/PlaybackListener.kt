package com.valberex.play

import android.view.View
import androidx.room.t0
import androidx.swiperefreshlayout.widget.n
import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.listener.a

/**
 * One instance serves as the adapter's item-click listener and another as the swipe-refresh
 * listener.
 */
class PlaybackListener(private val playingActivity: PlayingActivity): n, a {
    override fun b(adapter: e<*, *>, view: View, position: Int) {
        // when a source is clicked
        PlayingActivity.selectSource(playingActivity, (adapter as SourceAdapter).b[position] as t0)
    }

    override fun c() { // pull to refresh reloads the episode
        playingActivity.loadEpisode()
    }
}
