package com.bumptech.glide

import com.google.android.api3.Worker
import com.google.android.api3.c
import com.valberex.WorkerId

class ImageWorker : Worker<ImageResponse>(WorkerId, "GET_Z_IMAGE_2") {
    override fun d(response: c): c {
        // The fetcher's callback b casts the answer back to ImageResponse, so this must stay one.
        return ImageResponse(response)
    }
}
