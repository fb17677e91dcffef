package com.example.android.uamp

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat

import com.example.android.uamp.timer.PlaybackTimer
import com.google.android.exoplayer2.ExoPlayer
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

import java.util.ArrayList
import java.util.HashSet

/**
 * Media browser service that owns the session, the connector, the notification and the player for
 * playback.
 */
open class MusicService : MediaBrowserServiceCompat() {

    companion object {
        val playlist: ArrayList<Any> = ArrayList()

        val subscriptions: HashSet<Any> = HashSet()
    }

    private lateinit var notificationManager: MusicNotificationManager

    private lateinit var playbackPreparer: MusicPlaybackPreparer

    lateinit var mediaSession: MediaSessionCompat

    private lateinit var mediaSessionConnector: MediaSessionConnector

    private var isForeground: Boolean = false

    private val playerListener = PlayerEventListener(this)

    /**
     * The player is built on first access through the player property, not at construction.
     */
    private val playerLazy = lazy(PlayerInitializer(this))

    private val musicProvider = lazy(MusicProviderInitializer(this))

    val player: ExoPlayer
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
        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }

        // The media controller is how (bound and started) activities communicate with the service
        val token = mediaSession.sessionToken
            ?: throw IllegalArgumentException("Session token may not be null")
        // The token may be assigned only once; a second assignment throws.
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token

        // Create the notification manager
        notificationManager =
            MusicNotificationManager(this, mediaSession.sessionToken, NotificationListener(this))

        playbackPreparer = MusicPlaybackPreparer(
            mediaSession,
            PlaybackPrepareCallback(this),
            PlaybackQueueCallback(this)
        )

        // Create the MediaSessionConnector to connect the player and the mediaSession
        val connector = MediaSessionConnector(mediaSession)
        val metadataProvider = SessionMetadataProvider(connector.mediaSession.controller)
        // The connector is only refreshed when the metadata provider actually changes.
        connector.setMediaMetadataProvider(metadataProvider)
        mediaSessionConnector = connector

        // Use the preparer for playback preparation
        // The previous preparer is removed from the command receivers, and the contains check
        // keeps the new one from being added twice.
        connector.setPlaybackPreparer(playbackPreparer)

        // Use the preparer for queue navigation
        // The same preparer also serves as queue navigator, so the contains check prevents a
        // second entry in the receiver list.
        mediaSessionConnector.setQueueNavigator(playbackPreparer)

        val commandReceiver = ServiceCommandReceiver(this)
        // The custom command receiver is added only if not already registered.
        mediaSessionConnector.registerCustomCommandReceiver(commandReceiver)

        // Attach the player to the connector; it must run on the connector's looper
        val connectorPlayer = player
        connectorPlayer.addListener(playerListener)
        // Asserts that the player runs on the connector's looper; attaching fails otherwise.
        // The listener is detached from any previous player so only the new player drives the
        // session.
        mediaSessionConnector.setPlayer(connectorPlayer)

        // Show the notification for the player
        notificationManager.playerNotificationManager.setPlayer(player)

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
            isActive = false
            release()
        }
        notificationManager.playerNotificationManager.setPlayer(null)

        PlaybackCleanup.release()
        player.removeListener(playerListener)
        player.release()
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
        player.stop()
        notificationManager.playerNotificationManager.setPlayer(null)
        PlaybackTimer.javaClass
        PlaybackCleanup.release()
    }

    /**
     * Every client gets the same root id, with its hints bundle passed back unchanged.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, bundle: Bundle?): BrowserRoot {
        return BrowserRoot("@empty@", bundle)
    }

    /**
     * Every parent id yields an empty child list.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(emptyList<MediaBrowserCompat.MediaItem>().toMutableList())
    }
}
