/*
 * Builds a queue description from the player's item at the index: its media id, its metadata title
 * and, when the item has a local configuration, its URI.
 */
package com.example.android.uamp

import android.support.v4.media.MediaDescriptionCompat

/**
 * Describes the item at an index of the service's player for the session queue.
 */
class PlaybackQueueCallback(private val service: MusicService) : (Int) -> MediaDescriptionCompat {
    override fun invoke(index: Int): MediaDescriptionCompat {
        val item = service.player.getMediaItemAt(index)
        return MediaDescriptionCompat.Builder()
            .setMediaId(item.mediaId)
            .setTitle(item.mediaMetadata.title)
            .setMediaUri(item.localConfiguration?.uri)
            .build()
    }
}
