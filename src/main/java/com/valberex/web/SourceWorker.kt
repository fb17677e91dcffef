/*
 * Worker keyed "SOURCE_DETAIL" whose d wraps each raw c result in a PlayerSourceResponse.
 */
package com.valberex.web

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class SourceWorker : Worker<PlayerSourceResponse>(WorkerId, "SOURCE_DETAIL") {
    override fun d(res: c): c = PlayerSourceResponse(res)
}
