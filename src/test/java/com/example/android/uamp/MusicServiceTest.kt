/*
 * Robolectric tests of MusicService, created afresh through a ServiceController for each test.
 * They check the media session and its token, the foreground notification while the player
 * buffers, what a MediaBrowser sees on connecting and subscribing, what destroy releases, and that
 * NowPlayingSupervisor survives an app stop.
 */
package com.example.android.uamp

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {

    /**
     * Only create() runs here; tests that need onDestroy call controller.destroy themselves.
     */
    private val controller = Robolectric.buildService(MusicService::class.java).create()
    private val service = controller.get()

    @Test
    fun sessionIsActiveAndTheNotificationFollowsThePlayer() {
        assertTrue(service.mediaSession.isActive)
        // The service must publish the session's token as its own sessionToken, the one browser
        // clients use.
        assertEquals(service.mediaSession.sessionToken, service.sessionToken)
        // A server that accepts and never answers keeps the player buffering.
        ServerSocket(0).use { server ->
            val player = (service.onBind(Intent("GET_PLAYER")) as PlayerBinder).player
            player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:${server.localPort}/media/a.mp4"))
            player.playWhenReady = true
            player.prepare()
            shadowOf(Looper.getMainLooper()).idle()
            // The player came from binding with the GET_PLAYER action; buffering with
            // playWhenReady set is enough for the service to have posted a foreground
            // notification.
            assertEquals(Player.STATE_BUFFERING, player.playbackState)
            assertNotNull(shadowOf(service).lastForegroundNotification)
            // Destroyed inside use, so the socket stays open until the service has released the
            // player.
            controller.destroy()
        }
    }

    @Test
    fun browserGetsTheEmptyRootAndNoChildren() {
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
        val component = ComponentName(service, MusicService::class.java)
        // Makes Robolectric hand the browser binder from onBind to bindService calls for this
        // component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(component, service.onBind(intent))
        var children: List<MediaBrowserCompat.MediaItem>? = null
        // The hint goes in as connection extras and must come back in browser.extras.
        val hints = Bundle().apply { putString("hint", "x") }
        val browser = MediaBrowserCompat(service, component, MediaBrowserCompat.ConnectionCallback(), hints)
        browser.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("@empty@", browser.root)
        assertEquals("x", browser.extras!!.getString("hint"))
        browser.subscribe(browser.root, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) {
                children = items
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // An empty list, not null, proves onChildrenLoaded ran for the root.
        assertEquals(emptyList<MediaBrowserCompat.MediaItem>(), children)
        browser.disconnect()
        controller.destroy()
    }

    @Test
    fun destroyReleasesSessionAndPlayer() {
        // Taken before destroy, since destroy releases the player.
        val playbackThread = service.player.playbackLooper.thread
        controller.destroy()
        assertFalse(service.mediaSession.isActive)
        // join waits up to 2 seconds; a thread still alive after that means the playback looper
        // wasn't quit.
        playbackThread.join(2000)
        assertFalse(playbackThread.isAlive)
    }

    @Test
    fun theSupervisorHearsTheAppStopWithoutCrashing() {
        // Calls the supervisor directly with the process owner; the test passes as long as nothing
        // throws.
        NowPlayingSupervisor.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
    }
}
