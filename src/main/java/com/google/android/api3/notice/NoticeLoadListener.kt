/*
 * Both callbacks ignore the result and the failure, so neither success nor error changes any state
 * here.
 */
package com.google.android.api3.notice

import com.google.android.api3.f0
import com.google.android.api3.m0

/** Hears the notice load of [worker]; the answer stays in the worker's request for the screens. */
class NoticeLoadListener(val worker: NoticeWorker) : f0 {
    override fun a(sender: m0, response: Any?) {}

    override fun b(sender: m0, exception: Exception) {}
}
