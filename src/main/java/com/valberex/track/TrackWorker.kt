/*
 * A Worker built with WorkerId and "TRACK_DETAIL" whose d wraps each c result in a
 * TrackDetailResponse.
 */
package com.valberex.track

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class TrackWorker : Worker<TrackDetailResponse>(WorkerId, "TRACK_DETAIL") {
    override fun d(response: c): c = TrackDetailResponse(response)
}
