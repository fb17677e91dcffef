/*
 * Worker tagged "SOURCE_DETAIL" whose d wraps each given value in a PlayResponse.
 */
package com.valberex.play

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class SourceWorker: Worker<PlayResponse>(WorkerId, "SOURCE_DETAIL") {
    override fun d(res: c): c {
        return PlayResponse(res)
    }
}
