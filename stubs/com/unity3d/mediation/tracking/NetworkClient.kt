// Stand-ins for the Unity mediation SDK's event tracker and network client (the SDK can't be had): the tracker
// writes the events to the log, the client POSTs the bytes with OkHttp.
package com.unity3d.mediation.tracking

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.v2.proto.TrackingEventType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

interface EventTracker {
    fun instantiationServiceHttpRequestError(adUnitId: String, url: String, statusCode: Int)
}

class TrackingEventLogger : EventTracker {
    override fun instantiationServiceHttpRequestError(adUnitId: String, url: String, statusCode: Int) {
        Logger.info("Request error for $adUnitId to $url: $statusCode")
    }

    fun trackEvent(type: TrackingEventType, adUnitId: String, a: Any?, b: Any?, c: Any?) {
        Logger.info("Event $type for $adUnitId")
    }
}

class NetworkClient {
    private val client = OkHttpClient()

    fun post(bytes: ByteArray, url: String): Response? =
        client.newCall(Request.Builder().url(url).post(bytes.toRequestBody("application/x-protobuf".toMediaType())).build())
            .execute()
}
