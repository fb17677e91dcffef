/*
 * Keeps a LiveData of playback progress, and an optional time bar, in step with the player for as
 * long as the owner's lifecycle lasts. Unless the owner is already destroyed, construction starts
 * a coroutine that samples duration, position and buffered position every second, registers the
 * helper as a player listener, and adds an observer that undoes all of this on ON_DESTROY. Scrub
 * start pauses sampling, scrub moves report the dragged position, and scrub stop seeks and resumes
 * it, while player events push one snapshot to both the bar and the LiveData.
 */
package com.example.android.uamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.TimeBar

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
    private val player: ExoPlayer
) : Player.Listener, TimeBar.OnScrubListener {

    private val positionIntervalMs = 1000L

    private val seekIntervalMs = 200L

    val positionData = MutableLiveData<ProgressData>(null)

    private var updateJob: Job? = null

    /**
     * Assigned by callers; the helper never adds itself to the bar and only removes itself on
     * destroy, so registering it as the bar's scrub listener is up to whoever assigns it.
     */
    var timeBar: TimeBar? = null

    /**
     * True between scrub start and scrub stop; while it is set, the sampling loop skips its write
     * so the dragged value is not replaced.
     */
    private var scrubbing: Boolean = false

    init {
        val lc = owner.lifecycle
        if (lc.currentState != Lifecycle.State.DESTROYED) {
            updateJob = owner.lifecycleScope.launch {
                while (true) {
                    if (!scrubbing) {
                        positionData.value = ProgressData(player.contentDuration, player.currentPosition, player.bufferedPosition)
                    }
                    delay(positionIntervalMs)
                }
            }
            lc.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        updateJob?.cancel(null)
                        updateJob = null

                        // Stop receiving scrub events from the time bar
                        timeBar?.let { it.removeListener(this@ExoPlayerHelper) }
                        timeBar?.let { it.removeListener(this@ExoPlayerHelper) }
                        timeBar = null

                        player.removeListener(this@ExoPlayerHelper)

                        // Unregistering itself means this teardown runs only once.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
            player.addListener(this)
        }
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        val duration = player.contentDuration
        val currentPosition = player.currentPosition
        positionData.value = ProgressData(duration, currentPosition, position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // A cancelled scrub skips the seek but still posts a value and clears the flag, so
        // sampling resumes.
        if (!canceled) {
            val currentWindowIndex = player.currentMediaItemIndex
            player.seekTo(currentWindowIndex, position)
        }
        positionData.postValue(ProgressData(player.contentDuration, player.currentPosition, position))
        scrubbing = false
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing = true
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // For any of the listed event codes, one snapshot feeds both the bar and the LiveData, so
        // the two show the same values.
        if (events.containsAny(11, 0, 4, 5, 7)) {
            val progressData = ProgressData(player.contentDuration, player.currentPosition, player.bufferedPosition)
            timeBar?.apply {
                setDuration(progressData.duration)
                setBufferedPosition(progressData.bufferedPosition)
                setPosition(progressData.position)
            }
            positionData.value = progressData
        }
    }
}
