/*
 * Calls the NOTICE method at n0's base URL and wraps every answer as a NoticeResponse.
 */
package com.google.android.api3.notice

import com.google.android.api3.Worker
import com.google.android.api3.c
import com.google.android.api3.n0

/** Loads the notice the app shows in its settings. */
class NoticeWorker : Worker<NoticeResponse>(n0(), "NOTICE") {
    override fun d(res: c): c = NoticeResponse(res)
}
