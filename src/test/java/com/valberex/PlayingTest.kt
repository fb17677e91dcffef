/*
 * Tests the native player screen under Robolectric against the content server. It covers the
 * source list and switching sources, the headers sent with media requests, the mark overlay's
 * link, fullscreen with its quality label, back handling, the player error toast and an episode
 * load failure. open starts PlayingActivity with an episode built from JSON as its id extra and
 * keeps the activity for the helpers. Media loads are observed as requests in the server's log,
 * and source state is read from the adapter's rows.
 */
package com.valberex

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.JsonParser
import com.valberex.play.PlayingActivity
import com.valberex.server.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayingTest {
    /**
     * Set by open, which every test calls first.
     */
    private lateinit var activity: PlayingActivity

    @Before
    fun server() {
        ContentServer.start()
    }

    /** Opens the native player as the title screen does for episode 1 of Star Rangers. */
    private fun open() {
        // The title in this JSON is what the screen's title view must show.
        val episode = t0(JsonParser.parseString("""{"id":"t1e1","title":"Episode 1"}""").asJsonObject)
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayingActivity::class.java).putExtra("id", episode)
        activity = Robolectric.buildActivity(PlayingActivity::class.java, intent).setup().get()
    }

    /**
     * The latest logged request for one source's media file, or null if the player has not fetched
     * it yet.
     */
    private fun mediaRequest(id: String) = ContentServer.requests.lastOrNull { it.path == "/media/$id.mp4" }

    /**
     * One flag per source row; a row without an active entry counts as false.
     */
    private fun active() = activity.adapter.data.map { it.a["active"]?.asBoolean == true }

    @Test
    fun theFirstSourcePlaysWithItsHeadersAndAnotherCanBeChosen() {
        open()
        // Playback must start with the first source without any tap.
        waitUntil { mediaRequest("t1e1s1") != null }
        val binding = PlayingActivity.getBinding(activity)
        assertEquals("Episode 1", binding.textViewTitle.text.toString())
        assertEquals(listOf("Server 1", "Server 2"), activity.adapter.data.map { it.a["title"].asString })
        assertEquals(listOf(true, false), active())
        // Per-source headers must travel with the media request itself.
        assertEquals("t1e1s1", mediaRequest("t1e1s1")!!.header("X-Source"))
        assertEquals("http://127.0.0.1:18765/", mediaRequest("t1e1s1")!!.header("Referer"))

        // The mark view is visible while the first source is active and opens the server's mark
        // page.
        val mark = binding.playerView.findViewById<View>(R.id.view_mark)!!
        assertEquals(View.VISIBLE, mark.visibility)
        mark.performClick()
        assertEquals("http://127.0.0.1:18765/mark", shadowOf(activity).nextStartedActivity.data.toString())

        // Rows are laid out asynchronously, so the test waits for the second source's holder
        // before clicking it.
        waitUntil { binding.recycleView.findViewHolderForAdapterPosition(1) != null }
        binding.recycleView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { mediaRequest("t1e1s2") != null }
        assertEquals(listOf(false, true), active())
        assertEquals("t1e1s2", mediaRequest("t1e1s2")!!.header("X-Source"))
        // Once the second source is active the mark must be hidden; the test waits because this
        // can happen after the request.
        waitUntil { mark.visibility == View.GONE }
    }

    @Test
    fun fullscreenQualityAndBack() {
        open()
        val binding = PlayingActivity.getBinding(activity)
        // Fullscreen swaps the small player view for the full one and requests sensor landscape.
        binding.playerView.findViewById<View>(R.id.exo_fullscreen_button)!!.performClick()
        assertEquals(View.VISIBLE, binding.fullPlayerView.visibility)
        assertEquals(View.GONE, binding.playerView.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // A 1280x720 size is fed straight to the listener, and the label shows the height, 720p.
        activity.onVideoSizeChanged(VideoSize(1280, 720))
        assertEquals("720p", binding.fullPlayerView.findViewById<TextView>(R.id.text_view_quality)!!.text.toString())
        // The first back only leaves fullscreen and keeps the activity alive.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, binding.playerView.visibility)
        assertFalse(activity.isFinishing)
        binding.qualityButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Out of fullscreen, back must finish the activity even after the quality dialog was
        // opened.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPlayerErrorShowsAToast() {
        open()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Player error") == true }
    }

    @Test
    fun anEpisodeFailureStopsTheSpinner() {
        // Arms a failure for the episode's detail request before the activity starts.
        ContentServer.failNext = "EPI_DETAIL"
        open()
        val binding = PlayingActivity.getBinding(activity)
        // failNext reading null shows the failure was served. The spinner must then be off, with
        // no sources listed.
        waitUntil { ContentServer.failNext == null && !binding.swipeRefreshLayout.isRefreshing }
        assertTrue(activity.adapter.data.isEmpty())
    }
}
