package com.example.android.uamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y0

import com.google.android.exoplayer2.h
import com.google.android.exoplayer2.h0
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.v0
import com.google.android.exoplayer2.ui.i
import com.google.android.exoplayer2.ui.m0
import com.google.android.exoplayer2.ui.n0

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Helps link up components associated with an [com.google.android.exoplayer2.h0]:
 * * Handling scrub events from a [com.google.android.exoplayer2.ui.n0] time bar.
 * * Updating the progress data on interval.
 */
class ExoPlayerHelper(
    owner: LifecycleOwner,
    private val player: h0
) : j3, m0 {

    /**
     * The polling loop refreshes positionData once every second.
     */
    private val positionIntervalMs = 1000L

    private val seekIntervalMs = 200L

    val positionData = y0<ProgressData>(null)

    private var updateJob: Job? = null

    var timeBar: n0? = null

    /**
     * Set when a drag on the time bar starts and cleared when it ends; while set, the polling loop
     * skips its update so the dragged position is not overwritten.
     */
    private var scrubbing: Boolean = false

    init {
        val lc = owner.lifecycle
        // The loop and listeners are only set up for an owner that is not yet destroyed, since no
        // ON_DESTROY would arrive to cancel and unregister them.
        if (lc.b() != Lifecycle.State.DESTROYED) {
            updateJob = owner.lifecycleScope.launch {
                while (true) {
                    if (!scrubbing) {
                        positionData.k(ProgressData((player as h).b(), (player as v0).u(), (player as v0).A()))
                    }
                    delay(positionIntervalMs)
                }
            }
            lc.a(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Teardown cancels the polling loop, detaches from the time bar and player,
                    // and finally removes this observer itself.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        updateJob?.cancel(null)
                        updateJob = null

                        // Stop receiving scrub events from the time bar
                        timeBar?.let { (it as i).x.remove(this@ExoPlayerHelper) }
                        timeBar?.let { (it as i).x.remove(this@ExoPlayerHelper) }
                        timeBar = null

                        (player as v0).Q(this@ExoPlayerHelper)

                        source.lifecycle.c(this)
                    }
                }
            })
            (player as v0).l.a(this)
        }
    }

    /**
     * A drag move publishes the dragged position as the third field without seeking the player.
     */
    override fun b(timeBar: n0, position: Long) {
        val duration = (player as h).b()
        val currentPosition = (player as v0).u()
        positionData.k(ProgressData(duration, currentPosition, position))
    }

    /**
     * The player seeks only when the drag was not canceled, but the position is published either
     * way before polling resumes.
     */
    override fun e(timeBar: n0, position: Long, canceled: Boolean) {
        if (!canceled) {
            val currentWindowIndex = (player as v0).y()
            (player as h).j(currentWindowIndex, position, false)
        }
        positionData.j(ProgressData((player as h).b(), (player as v0).u(), position))
        scrubbing = false
    }

    override fun g(timeBar: n0, position: Long) {
        scrubbing = true
    }

    /**
     * Only the listed event codes trigger a refresh; the time bar and positionData receive the
     * same snapshot so they agree.
     */
    override fun s(player: l3, events: i3) {
        if (events.a(11, 0, 4, 5, 7)) {
            val progressData = ProgressData((player as h).b(), (player as v0).u(), player.A())
            (timeBar as i?)?.apply {
                setDuration(progressData.duration)
                setBufferedPosition(progressData.bufferedPosition)
                setPosition(progressData.position)
            }
            positionData.k(progressData)
        }
    }
}
