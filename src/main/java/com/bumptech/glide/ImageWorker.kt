package com.bumptech.glide

import com.google.android.api3.Worker
import com.google.android.api3.c
import com.valberex.WorkerId

class ImageWorker : Worker<r>(WorkerId, "GET_Z_IMAGE_2") {
    override fun d(response: c): c {
        // b.onResult casts the result back to r, so the type returned here must stay r.
        val rq = r(response)
        return rq
    }
}
