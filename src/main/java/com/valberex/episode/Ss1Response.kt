/*
 * Wraps a c and reads a nullable t0 list from b's "items" entry through o1.k.
 */
package com.valberex.episode

import androidx.room.t0
import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

class Ss1Response(res: c) : c(res) {
    val items: List<t0>? = o1.k(b, "items")
}
