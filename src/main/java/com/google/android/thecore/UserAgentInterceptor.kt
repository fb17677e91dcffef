/*
 * Rewrites the header named by headerName only when its value starts with "okhttp", ignoring case.
 * Any other value is kept. The constructor value is used, or ClientFactory.userAgent when it is
 * null.
 */
package com.google.android.thecore

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val userAgent: String?): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headerName = String(byteArrayOf(85, 115, 101, 114, 45, 65, 103, 101, 110, 116), Charsets.UTF_8)
        // A missing header gives null, and null == true is false, so the request goes on
        // unchanged.
        if (request.header(headerName)?.startsWith("okhttp", true) == true) {
            request = request.newBuilder().header(headerName, userAgent ?: ClientFactory.userAgent).build()
        }
        return chain.proceed(request)
    }

}
