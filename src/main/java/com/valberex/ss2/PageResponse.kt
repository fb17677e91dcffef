/*
 * Wraps a c result and computes items and spanCount once, at construction.
 */
package com.valberex.ss2

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

class PageResponse(res: c) : c(res) {
    /**
     * The !! makes construction throw NullPointerException when this lookup returns null.
     */
    val items = o1.k(b, "items")!!
    val spanCount = o1.j(b)
}
