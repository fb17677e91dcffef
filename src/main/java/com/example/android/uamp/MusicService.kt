package com.example.android.uamp

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.f0

import com.example.android.uamp.timer.PlaybackTimer
import com.google.android.exoplayer2.h0
import com.google.android.exoplayer2.v0
import com.google.android.exoplayer2.ext.mediasession.h

import java.util.ArrayList
import java.util.HashSet

/**
 * Media browser service that owns the session, the connector, the notification and the player for
 * playback.
 */
open class MusicService : androidx.media.n0() {

    companion object {
        val playlist: ArrayList<Any> = ArrayList()

        val subscriptions: HashSet<Any> = HashSet()
    }

    private lateinit var notificationManager: MusicNotificationManager

    private lateinit var playbackPreparer: MusicPlaybackPreparer

    private lateinit var mediaSession: f0

    private lateinit var mediaSessionConnector: h

    private var isForeground: Boolean = false

    private val playerListener = PlayerEventListener(this)

    /**
     * The player is built on first access through the player property, not at construction.
     */
    private val playerLazy = lazy(PlayerInitializer(this))

    private val musicProvider = lazy(MusicProviderInitializer(this))

    private val player: h0
        get() = playerLazy.value

    override fun onCreate() {
        super.onCreate()

        // FLAG_IMMUTABLE exists from API 23 (M) onward, so older releases pass 0; the intent stays
        // null when the package has no launch intent.
        val sessionActivityPendingIntent =
            packageManager?.let { pm ->
                pm.getLaunchIntentForPackage(packageName)
                    ?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.getActivity(
                                this,
                                0, intent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                this,
                                0,
                                intent,
                                0
                            )
                        }
                    }
            }

        // Create the media session and activate it
        mediaSession = f0(this, "MusicService").apply {
            a.a(sessionActivityPendingIntent)
            a.g(true)
            val activeListeners = c.iterator()
            if (activeListeners.hasNext()) {
                android.support.v4.media.f.z(activeListeners.next())
                throw NullPointerException()
            }
        }

        // The media controller is how (bound and started) activities communicate with the service
        val token = mediaSession.a.sessionToken
            ?: throw IllegalArgumentException("Session token may not be null")
        // The token may be assigned only once; a second assignment throws.
        if (this.f != null) {
            throw IllegalStateException("The session token has already been set")
        }
        this.f = token
        val serviceImpl = this.a
        serviceImpl.d.e.a(androidx.media.n(serviceImpl, token))

        // Create the notification manager
        notificationManager =
            MusicNotificationManager(this, mediaSession.a.sessionToken, NotificationListener(this))

        playbackPreparer = MusicPlaybackPreparer(
            mediaSession,
            PlaybackPrepareCallback(this),
            PlaybackQueueCallback(this)
        )

        // Create the MediaSessionConnector to connect the player and the mediaSession
        val connector = h(mediaSession)
        val metadataProvider = SessionMetadataProvider(connector.a.b)
        // The connector is only refreshed when the metadata provider actually changes.
        if (connector.h != metadataProvider) {
            connector.h = metadataProvider
            connector.d()
        }
        mediaSessionConnector = connector

        // Use the preparer for playback preparation
        val currentPreparer = connector.j
        // The previous preparer is removed from the command receivers, and the contains check
        // keeps the new one from being added twice.
        if (currentPreparer != playbackPreparer) {
            val commandReceivers = connector.d
            if (currentPreparer != null) {
                commandReceivers.remove(currentPreparer)
            }
            connector.j = playbackPreparer
            if (!commandReceivers.contains(playbackPreparer)) {
                commandReceivers.add(playbackPreparer)
            }
            connector.e()
        }

        // Use the preparer for queue navigation
        val currentNavigator = mediaSessionConnector.k
        // The same preparer also serves as queue navigator, so the contains check prevents a
        // second entry in the receiver list.
        if (currentNavigator != playbackPreparer) {
            val commandReceivers = mediaSessionConnector.d
            if (currentNavigator != null) {
                commandReceivers.remove(currentNavigator)
            }
            mediaSessionConnector.k = playbackPreparer
            if (!commandReceivers.contains(playbackPreparer)) {
                commandReceivers.add(playbackPreparer)
            }
        }

        val commandReceiver = ServiceCommandReceiver(this)
        val customCommandReceivers = mediaSessionConnector.e
        // The custom command receiver is added only if not already registered.
        if (!customCommandReceivers.contains(commandReceiver)) {
            customCommandReceivers.add(commandReceiver)
        }

        // Attach the player to the connector; it must run on the connector's looper
        val connectorPlayer = player
        // Asserts that the player runs on the connector's looper; attaching fails otherwise.
        com.google.android.exoplayer2.util.a.a((connectorPlayer as v0).r == mediaSessionConnector.b)
        // The listener is detached from any previous player so only the new player drives the
        // session.
        val oldPlayer = mediaSessionConnector.i
        val componentListener = mediaSessionConnector.c
        if (oldPlayer != null) {
            (oldPlayer as v0).Q(componentListener)
        }
        mediaSessionConnector.i = connectorPlayer
        connectorPlayer.n(componentListener)
        mediaSessionConnector.e()
        mediaSessionConnector.d()

        // Show the notification for the player
        notificationManager.playerNotificationManager.c(player)

        player.let {
            PlaybackTimer.javaClass
        }
    }

    /**
     * The session is deactivated and released and the notification detached before the player
     * listener is removed and the player released.
     */
    override fun onDestroy() {
        PlaybackTimer.javaClass

        // Deactivate and release the media session
        mediaSession.apply {
            a.g(false)
            val activeListeners = c.iterator()
            if (activeListeners.hasNext()) {
                android.support.v4.media.f.z(activeListeners.next())
                throw NullPointerException()
            }
            a.release()
        }
        notificationManager.playerNotificationManager.c(null)

        PlaybackCleanup.release()
        (player as v0).Q(playerListener)
        (player as v0).P()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        val unbind = super.onUnbind(intent)
        return unbind
    }

    /**
     * A bind with action GET_PLAYER receives a PlayerBinder; every other bind goes to the media
     * browser binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return when (intent?.action) {
            "GET_PLAYER" -> {
                PlayerBinder(this)
            }
            else -> {
                super.onBind(intent)
            }
        }
    }

    /**
     * Runs when the app's task is removed; the notification is detached from the player here as
     * well.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        (player as v0).a0()
        notificationManager.playerNotificationManager.c(null)
        PlaybackTimer.javaClass
        PlaybackCleanup.release()
    }

    /**
     * Every client gets the same root id, with its hints bundle passed back unchanged.
     */
    override fun b(clientPackageName: String, bundle: Bundle?): androidx.media.j {
        return androidx.media.j("@empty@", bundle)
    }

    /**
     * Every parent id yields an empty child list.
     */
    override fun c(parentId: String, result: androidx.media.y<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.c(emptyList<MediaBrowserCompat.MediaItem>().toMutableList())
    }
}
