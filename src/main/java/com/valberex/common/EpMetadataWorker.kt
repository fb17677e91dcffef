/*
 * Worker tagged "EPI_DETAIL" whose d wraps each given value in EpMetadata.
 */
package com.valberex.common

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class EpMetadataWorker: Worker<EpMetadata>(WorkerId, "EPI_DETAIL") {
    override fun d(res: c): c {
        return EpMetadata(res)
    }
}
