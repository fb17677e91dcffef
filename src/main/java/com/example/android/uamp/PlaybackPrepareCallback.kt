/*
 * A null item keeps the current items; playWhenReady is set before prepare, so the player starts
 * as soon as it is ready.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.MediaItem

/**
 * Prepares the service's player: a given item replaces what it holds.
 */
class PlaybackPrepareCallback(private val service: MusicService) : (MediaItem?, Boolean) -> Unit {
    override fun invoke(item: MediaItem?, playWhenReady: Boolean) {
        val player = service.player
        item?.let { player.setMediaItem(it) }
        player.playWhenReady = playWhenReady
        player.prepare()
    }
}
