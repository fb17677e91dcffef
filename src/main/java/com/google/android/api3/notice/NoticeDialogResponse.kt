/*
 * A notice exists only when the answer has a title; a missing positive text defaults to OK, and
 * the other fields may stay null.
 */
package com.google.android.api3.notice

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

/** An answer that may hold a notice for the dialog, in [notice]. */
open class NoticeDialogResponse(res: c) : c(res) {
    val notice: Notice? = o1.o(b, "title")?.let {
        Notice(it, o1.o(b, "message"), o1.o(b, "positive") ?: "OK", o1.o(b, "positiveLink"), o1.o(b, "negative"), o1.o(b, "negativeLink"))
    }
}
