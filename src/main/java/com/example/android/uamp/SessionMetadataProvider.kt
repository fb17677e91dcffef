package com.example.android.uamp

import android.support.v4.media.session.MediaControllerCompat
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Session metadata taken from the player's current item.
 */
class SessionMetadataProvider(controller: MediaControllerCompat) :
    MediaSessionConnector.MediaMetadataProvider by MediaSessionConnector.DefaultMediaMetadataProvider(controller, null)
