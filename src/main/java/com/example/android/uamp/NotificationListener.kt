/*
 * Ties the service's foreground state to its player notification. Ongoing notifications promote
 * the service to the foreground. Other notifications only detach it. A cancelled notification ends
 * the service.
 */
package com.example.android.uamp

import android.app.Notification
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Keeps the service in the foreground while its notification is ongoing, and stops the service
 * when the notification is dismissed.
 */
class NotificationListener(private val service: MusicService) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        // For a notification that is not ongoing, DETACH keeps it on screen while the service
        // leaves the foreground.
        if (ongoing) service.startForeground(notificationId, notification)
        else ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
