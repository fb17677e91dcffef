/*
 * Reads title, subTitle and badge at construction; badge is 0 when n0.h returns null.
 */
package com.google.android.api3.notice

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.n0

class NoticeResponse(res: c) : NoticeDialogResponse(res) {
    val title = o1.o(b, "title")
    val subTitle = o1.o(b, "subTitle")
    val badge: Long = n0.h(b.a, "badge") ?: 0L
}
