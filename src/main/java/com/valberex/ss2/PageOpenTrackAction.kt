/*
 * Navigates from PageFragment to the track destination, passing the item as the Parcelable "id"
 * and a plain-text "title".
 */
package com.valberex.ss2

import android.os.Bundle
import android.text.Html
import androidx.navigation.fragment.findNavController
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.CoroutineScope

class PageOpenTrackAction(
    private val fragment: PageFragment,
    private val item: t0
) {
    suspend operator fun invoke(scope: CoroutineScope, unused: Any?) {
        // HTML in the o1.r value is reduced to text, so "<b>Ep 1</b>" becomes "Ep 1". A null
        // value, or a null result from fromHtml, gives "undefined".
        val title = o1.r(item)?.let {
            Html.fromHtml(it)?.toString()
        } ?: "undefined"
        val arg = Bundle().apply {
            putString("title", title)
            putParcelable("id", item)
        }
        fragment.findNavController().navigate(R.id.action_to_track, arg)
    }
}
