/*
 * Navigates from Ss1Fragment to the track destination, putting o1.r of the item under "title" and
 * the item itself as a Parcelable under "id". Its invoke has the suspend (CoroutineScope, Any?)
 * shape that Ss1RefreshClickListener passes to e.k.
 */
package com.valberex.episode

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.CoroutineScope

class Ss1OpenTrackAction(
    private val fragment: Ss1Fragment,
    private val item: t0
) {
    suspend operator fun invoke(scope: CoroutineScope, unused: Any?) {
        val title = o1.r(item)
        val arg = Bundle().apply {
            putString("title", title)
            putParcelable("id", item)
        }
        fragment.findNavController().navigate(R.id.action_to_track, arg)
    }
}
