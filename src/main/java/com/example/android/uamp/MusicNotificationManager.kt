/*
 * Builds one PlayerNotificationManager at construction, on a fixed channel and notification id,
 * and binds it to the session token so the notification carries the media session.
 */
package com.example.android.uamp

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.cartoontv.cartoononline.hd.R
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Holds the player notification of the service, tied to its media session.
 */
class MusicNotificationManager(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    /**
     * Giving a channel name resource lets the builder create the channel itself; the listener
     * receives each posted and cancelled notification.
     */
    val playerNotificationManager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, NOW_PLAYING_NOTIFICATION_ID, NOW_PLAYING_CHANNEL_ID)
            .setChannelNameResourceId(R.string.app_name)
            .setNotificationListener(notificationListener)
            .build()
            .apply { setMediaSessionToken(sessionToken) }

    companion object {
        const val NOW_PLAYING_CHANNEL_ID = "com.example.android.uamp.media.NOW_PLAYING"
        const val NOW_PLAYING_NOTIFICATION_ID = 0xb339
    }
}
