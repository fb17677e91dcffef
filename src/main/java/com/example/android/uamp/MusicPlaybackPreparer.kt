/*
 * Serves two connector roles for one media session. As a PlaybackPreparer it routes prepare and
 * play-from-URI requests to the prepare callback. As a TimelineQueueNavigator it builds each queue
 * entry through describe. Both callbacks come from the caller, so this class holds no player of
 * its own.
 */
package com.example.android.uamp

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * Prepares playback from a URI (or what the player already holds) and publishes the player's
 * items as the session queue.
 */
class MusicPlaybackPreparer(
    mediaSession: MediaSessionCompat,
    private val prepare: (MediaItem?, Boolean) -> Unit,
    private val describe: (Int) -> MediaDescriptionCompat
) : TimelineQueueNavigator(mediaSession), MediaSessionConnector.PlaybackPreparer {

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PREPARE_FROM_URI or PlaybackStateCompat.ACTION_PLAY_FROM_URI

    /**
     * A null item tells prepare to keep the player's current items.
     */
    override fun onPrepare(playWhenReady: Boolean) = prepare(null, playWhenReady)

    /**
     * The URI becomes a single MediaItem; the extras are ignored.
     */
    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) =
        prepare(MediaItem.fromUri(uri), playWhenReady)

    // Media ids and searches are not among the supported actions: the browse tree is empty.
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    /**
     * Only the window index reaches describe; the player argument is dropped.
     */
    override fun getMediaDescription(player: Player, windowIndex: Int) = describe(windowIndex)
}
