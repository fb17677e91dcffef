/*
 * When a request sets Cache-Control, its parsed directives replace the response's header; a
 * request with max-age=60 gives a response marked max-age=60.
 */
package com.google.android.api3.modules.http

import okhttp3.Interceptor
import okhttp3.Response

/** Lets the cache keep an answer as the request's Cache-Control asks. */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return if (request.header("Cache-Control") == null) response
        else response.newBuilder().header("Cache-Control", request.cacheControl.toString()).build()
    }
}
