/*
 * getCurrentOrMainLooper uses the calling thread's looper, or the main looper when that thread has
 * none; the player's callbacks run there.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.Util

/**
 * Builds the service's player on the current (main) looper, the one its MediaSessionConnector
 * runs on.
 */
class PlayerInitializer(private val service: MusicService) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer =
        ExoPlayer.Builder(service).setLooper(Util.getCurrentOrMainLooper()).build()
}
