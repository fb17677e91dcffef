/*
 * Invoking it builds a TrackAdCoroutine from the activity, fragment and episode and suspends until
 * that coroutine's invoke returns, so the caller stays busy for the whole sequence.
 */
package com.valberex.track

import androidx.fragment.app.FragmentActivity
import androidx.room.t0
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens an episode from the title screen: the wait dialog, the interstitial, then the player. */
class OpenEpisodeTask(
    private val activity: FragmentActivity,
    private val fragment: TrackFragment,
    private val episode: t0,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackAdCoroutine(activity, fragment, episode)()
}
