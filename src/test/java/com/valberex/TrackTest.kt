/*
 * Robolectric tests that drive MainActivity from the home list to a title screen and on to its
 * players, against a ContentServer started before each test. openTitle is every test's entry: it
 * waits for the first home section's data, clicks the first card of that section's nested list and
 * waits until the nav host shows a TrackFragment. All waits go through waitUntil, since results
 * come from server threads and the main looper must be run by hand.
 */
package com.valberex

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import com.rating.RatingDialog
import com.valberex.episode.Ss1Fragment
import com.valberex.play.PlayingActivity
import com.valberex.server.ContentServer
import com.valberex.track.TrackFragment
import com.valberex.web.WebPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TrackTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        ContentServer.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * The visible screen is the nav host's primary navigation fragment, so each call sees the
     * result of the latest navigation, and callers recheck its type with is or a cast.
     */
    private fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun RecyclerView.row(position: Int): View {
        // A view holder exists only once the list has laid out that position, which needs the
        // looper to run; the !! below rests on this wait.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first card of the first home section (Star Rangers) and waits for its title screen. */
    private fun openTitle(): TrackFragment {
        waitUntil { (shown() as Ss1Fragment).sectionAdapter.data.isNotEmpty() }
        (shown() as Ss1Fragment).binding.recycleView.row(0).requireViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        waitUntil { shown() is TrackFragment }
        return shown() as TrackFragment
    }

    @Test
    fun aCardOpensTheTitleScreenWithItsEpisodesAndTheRecentOneMarked() {
        val track = openTitle()
        waitUntil { track.episodeAdapter.data.isNotEmpty() }
        val binding = TrackFragment.bindingOf(track)
        assertEquals("Star Rangers", binding.textViewTitle.text.toString())
        assertEquals("Rangers guard the stars.", binding.textViewDes.text.toString())
        assertEquals("Star Rangers", activity.binding.theToolbar.title)
        assertEquals("Episode 1(recent)", binding.recycleView.row(0).requireViewById<TextView>(R.id.text_view).text.toString())
        assertEquals("Episode 2", binding.recycleView.row(1).requireViewById<TextView>(R.id.text_view).text.toString())
        assertFalse(binding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun anEpisodeOpensTheRightPlayer() {
        val track = openTitle()
        waitUntil { track.episodeAdapter.data.isNotEmpty() }
        val episodes = TrackFragment.bindingOf(track).recycleView
        episodes.row(0).performClick()
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity then takes it
        // off, so the wait after the second click can only see the new intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val native = shadowOf(activity).nextStartedActivity
        assertEquals(PlayingActivity::class.java.name, native.component!!.className)
        assertEquals("t1e1", o1.o(native.getParcelableExtra<t0>("id")!!, "id"))
        episodes.row(1).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WebPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun everyFifthResumeShowsTheRatingDialog() {
        openTitle()
        waitUntil { activity.viewModelLazy.value.remoteConfigWorkerLazy.value.d?.e != null }
        // With setup()'s resume as the first, these three cycles bring the count to four, one
        // short of the fifth, which must show the dialog.
        repeat(3) { controller.pause().resume() }
        // Runs the looper once, so work posted by the resumes is done before the dialog's absence
        // is checked.
        waitUntil { true }
        assertFalse(activity.supportFragmentManager.fragments.any { it is RatingDialog })
        controller.pause().resume()
        waitUntil { activity.supportFragmentManager.fragments.any { it is RatingDialog } }
        assertTrue((activity.supportFragmentManager.fragments.first { it is RatingDialog } as RatingDialog).isCancelable)
    }

    @Test
    fun aServerErrorStopsTheSpinner() {
        ContentServer.failNext = "TRACK_DETAIL"
        val track = openTitle()
        // Waiting for the server to clear the flag first proves the failing request was made, so
        // the spinner check can't pass before loading has even begun.
        waitUntil { ContentServer.failNext == null }
        waitUntil { !TrackFragment.bindingOf(track).swipeRefreshLayout.isRefreshing }
        assertTrue(track.episodeAdapter.data.isEmpty())
    }
}
