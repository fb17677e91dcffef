package com.valberex.ss2

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

/**
 * Worker under "PAGE" whose d wraps each c in a PageResponse.
 */
class PageWorker : Worker<PageResponse>(WorkerId, "PAGE") {
    override fun d(c: c) = PageResponse(c)
}
