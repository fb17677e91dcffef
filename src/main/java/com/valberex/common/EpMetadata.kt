/*
 * Episode details over a c value: construction throws unless the "image" and "sources" calls
 * return non-null and sources is non-empty; spanCount comes from o1.j.
 */
package com.valberex.common

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

class EpMetadata(res: c) : c(res) {
    val title: String? = o1.o(b, "title")
    val subText: String? = o1.o(b, "subText")
    val sources: List<*>
    val spanCount: Int

    init {
        // an episode without an image is rejected
        o1.o(b, "image")!!
        val list = o1.k(b, "sources")!!
        if (list.isEmpty()) throw Exception("Empty Sources")
        sources = list
        spanCount = o1.j(b)
    }
}
