/*
 * Callback for the worker request started by the fetcher: on success it turns the returned
 * ImageResponse into an OkHttp request and enqueues it with the fetcher as callback; on error it
 * reports the failure to Glide.
 */
package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.ImageResponse
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class b (private val fetcher: c) : f0 {
    override fun a(sender: m0, response: Any?) {
        val result = response as ImageResponse
        val requestBuilder = Request.Builder().url(result.url)
        val body = result.body
        val requestBody = if (body == null) {
            null
        } else {
            body.toRequestBody()
        }

        requestBuilder.method(result.method, requestBody)

        val headers = fetcher.url.headers

        // Headers from the original GlideUrl go first, then those from the response; addHeader
        // keeps duplicates rather than replacing them.
        for ((key, value) in headers) {
            requestBuilder.addHeader(key, value)
        }

        val headers2 = result.headers
        if (headers2 != null) {
            for ((k, v) in headers2) {
                requestBuilder.addHeader(k, v)
            }
        }

        val request = requestBuilder.build()
        val call = fetcher.client.newCall(request)

        FirebasePerfOkHttpClient.enqueue(call, fetcher)
        // Stored so the fetcher's cancel() can stop this call.
        fetcher.call = call
    }
    override fun b(sender: m0, exception: Exception) {
        val myCall = fetcher.callback
        if (myCall != null) {
            myCall.onLoadFailed(exception)
        }
    }
}
