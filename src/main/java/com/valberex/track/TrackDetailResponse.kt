/*
 * Builds the track detail model from b. Title and description are parsed from HTML into Spanned
 * text, and a missing title, image or description throws during construction.
 */
package com.valberex.track

import android.text.Html
import android.text.Spanned
import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

class TrackDetailResponse(res: c) : c(res) {
    val title: Spanned = Html.fromHtml(o1.o(b, "title")!!)!!

    init {
        // Sub title and id are read but not kept
        Html.fromHtml(o1.o(b, "subTitle")!!)!!
        o1.o(b, "id")
    }

    val image = o1.o(b, "image")!!
    val description: Spanned = Html.fromHtml(o1.o(b, "des")!!)!!
    val spanCount = o1.j(b)
    val episodes = o1.k(b, "episodes")
}
