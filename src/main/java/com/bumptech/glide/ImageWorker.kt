package com.bumptech.glide

import com.google.android.api3.Worker
import com.google.android.api3.WorkerResponse
import com.google.android.api3.Yt2WorkerId

class ImageWorker : Worker<r>(Yt2WorkerId.INSTANCE, "GET_Z_IMAGE_2") {
    override fun parseResponse(response: WorkerResponse): WorkerResponse {
        // b.onResult casts the result back to r, so the type returned here must stay r.
        val rq = r(response)
        return rq
    }
}
