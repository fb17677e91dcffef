/*
 * Navigates from the search fragment to the track screen, passing the o1.r text as "title" and the
 * item itself as "id".
 */
package com.valberex.search

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.CoroutineScope

class TrackNavigationAction(
    private val fragment: SearchFragment,
    private val track: t0,
) : suspend (CoroutineScope, FragmentActivity) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, activity: FragmentActivity) {
        // bundleOf puts the whole t0 item under "id", so t0 must be a type that Bundle accepts, or
        // bundleOf throws.
        fragment.findNavController()
            .navigate(R.id.action_to_track, bundleOf("title" to o1.r(track), "id" to track))
    }
}
