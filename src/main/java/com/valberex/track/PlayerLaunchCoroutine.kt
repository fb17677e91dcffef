/*
 * Invoking it calls launchPlayer with the owner and episode from the constructor and suspends
 * until that call returns.
 */
package com.valberex.track

import androidx.fragment.app.FragmentActivity
import androidx.room.t0
import kotlinx.coroutines.CoroutineScope

/** Opens the episode's player once the interstitial has passed. */
class PlayerLaunchCoroutine(private val owner: FragmentActivity, private val episode: t0) :
    suspend (CoroutineScope, FragmentActivity) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, activity: FragmentActivity) = launchPlayer(owner, episode)
}
