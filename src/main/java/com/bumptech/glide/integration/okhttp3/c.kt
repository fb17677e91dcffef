/*
 * Glide data fetcher that loads images as an InputStream by two paths. A URL whose host is "lazy"
 * goes first to a worker, whose callback builds and enqueues the real request; any other URL is
 * requested directly. Either way this object is the OkHttp callback, handing the stream or error
 * to Glide, and cleanup() closes the stream and body before cancelling.
 */
package com.bumptech.glide.integration.okhttp3

import android.net.Uri
import android.util.Log
import com.bumptech.glide.ImageWorker
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.Priority
import com.google.android.api3.m0
import com.google.android.api3.execute
import com.google.android.gms.internal.consent_sdk.o1
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Fetches an [InputStream] using the okhttp library.
 */
class c(val client: Call.Factory, val url: GlideUrl) : com.bumptech.glide.load.data.DataFetcher<InputStream>, Callback {
    var responseStream: InputStream? = null
    var responseBody: ResponseBody? = null
    /**
     * Cleared by cancel(), so results arriving later reach no one.
     */
    var callback: com.bumptech.glide.load.data.DataFetcher.DataCallback<in InputStream>? = null

    /**
     * This field is written from loadData() and from the worker callback, and it is read by cancel().
     */
    @Volatile
    var call: Call? = null
    /**
     * The worker request in flight for a lazy URL, stopped by cancel() and before each new lazy
     * load.
     */
    var pendingRequest: m0? = null
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun cleanup() {
        try {
            responseStream?.close()
        } catch (e: IOException) {
        }
        responseStream = null
        if (responseBody != null) {
            responseBody!!.close()
        }
        // Also drops the callback and stops any pending worker request or call.
        cancel()
    }

    override fun cancel() {
        callback = null
        pendingRequest?.b()
        val local = call
        local?.cancel()
    }

    override fun getDataSource(): com.bumptech.glide.load.DataSource {
        return com.bumptech.glide.load.DataSource.REMOTE
    }

    override  fun loadData(priority: Priority, callback: com.bumptech.glide.load.data.DataFetcher.DataCallback<in InputStream>) {
        val mURL = url.toStringUrl()
        val mUri = Uri.parse(mURL)
        when (mUri.host) {
            "lazy" -> {
                this.callback = callback
                pendingRequest?.b()

                val params = JsonObject()
                params.addProperty("url", mUri.toString())
                val extra = JsonObject()
                for (name in mUri.queryParameterNames) {
                    extra.addProperty(name, mUri.getQueryParameter(name))
                }
                params.add("extra", extra)

                val call = worker.execute(o1.a(params, null, 14))
                call.d(b(this))

                pendingRequest = call
            }

            else -> {
                val requestBuilder = Request.Builder()
                    .url(mURL)

                for ((key, value) in url.headers) {
                    requestBuilder.addHeader(key, value)
                }

                // Set with header(), so it replaces any value of that name copied from the
                // GlideUrl headers, using the shared user agent.
                val headerName = String(byteArrayOf(85, 115, 101, 114, 45, 65, 103, 101, 110, 116), Charsets.UTF_8)
                requestBuilder.header(headerName, e.userAgent)

                val request = requestBuilder.build()
                this.callback = callback
                val newCall = client.newCall(request)
                // Results arrive on OkHttp's thread through onFailure or onResponse.
                FirebasePerfOkHttpClient.enqueue(newCall, this)
                call = newCall
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e)
        }
        callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is kept even on failure so cleanup() can close it.
        responseBody = response.body
        if (response.isSuccessful && responseBody != null) {
            val contentLength = responseBody!!.contentLength()
            // The wrapper bases available() on the declared length and checks reads against it.
            val stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
            responseStream = stream
            callback?.onDataReady(stream)
        } else {
            // A non-2xx code or missing body becomes an HttpException with the status message and
            // code.
            callback?.onLoadFailed(
                com.bumptech.glide.load.HttpException(
                    response.message, response.code
                )
            )
        }
    }

    companion object {
        private const val TAG = "OkHttpFetcher"
        /**
         * One worker is shared by every fetcher instance.
         */
        private val worker = ImageWorker()
    }
}
