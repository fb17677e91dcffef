/*
 * Clears both shared collections in place, so every holder of them then sees them empty.
 */
package com.example.android.uamp

/**
 * Clears the shared playback state that outlives a service instance.
 */
object PlaybackCleanup {
    fun release() {
        MusicService.playlist.clear()
        MusicService.subscriptions.clear()
    }
}
