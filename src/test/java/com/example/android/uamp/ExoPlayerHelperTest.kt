/*
 * Drives an ExoPlayerHelper on a real ExoPlayer and a fake lifecycle owner, recording each
 * ProgressData published through positionData. Time moves only when the test idles Robolectric's
 * main looper, so the one-second publishing and the scrub handling can be checked by exact counts
 * and positions.
 */
package com.example.android.uamp

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExoPlayerHelperTest {

    private val owner = object : LifecycleOwner {
        // The registry is set straight to RESUMED; an observer the helper adds later is brought up
        // to that state.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val context = RuntimeEnvironment.getApplication()
    private val player = ExoPlayer.Builder(context).build()
    private val helper = ExoPlayerHelper(owner, player)
    private val timeBar = DefaultTimeBar(context)
    private val published = mutableListOf<ProgressData>()

    init {
        // observeForever needs no owner, so values published after the fake owner is destroyed
        // would still be counted.
        helper.positionData.observeForever { published += it }
    }

    @After
    fun release() = player.release()

    @Test
    fun publishesEverySecondUntilDestroyed() {
        // The seek settles on the first idle; nothing plays, so the position stays at 2000.
        player.seekTo(2000)
        shadowOf(Looper.getMainLooper()).idle()
        val before = published.size
        // Exactly one second of looper time must publish exactly one ProgressData.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before + 1, published.size)
        assertEquals(2000L, published.last().position)
        // After DESTROYED, three more seconds add nothing, so the helper's ticking stops with the
        // lifecycle.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(before + 1, published.size)
    }

    @Test
    fun finishedDragSeeksAndCancelledDragDoesNot() {
        helper.onScrubStart(timeBar, 0)
        helper.onScrubMove(timeBar, 3000)
        // While dragging, the move position is published as bufferedPosition.
        assertEquals(3000L, helper.positionData.value!!.bufferedPosition)
        // A finished drag, with cancelled false, seeks the player to 5000 at once.
        helper.onScrubStop(timeBar, 5000, false)
        assertEquals(5000L, player.currentPosition)
        helper.onScrubStart(timeBar, 5000)
        // A cancelled drag leaves the player at 5000, yet 7000 is still published as
        // bufferedPosition.
        helper.onScrubStop(timeBar, 7000, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5000L, player.currentPosition)
        assertEquals(7000L, helper.positionData.value!!.bufferedPosition)
    }
}
