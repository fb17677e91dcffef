/*
 * While AppState.network reports offline, answers every request with a locally built 500 response
 * and never calls proceed. Otherwise the request passes through unchanged.
 */
package com.google.android.thecore

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody

class OfflineInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 500 makes isSuccessful false, so ResponseCallback records an exception for it.
        return if (AppState.network.isOffline()) {
            Response.Builder()
                .code(500)
                .protocol(Protocol.HTTP_1_0)
                .message("")
                .body(RealResponseBody("text/html", 0, UnimplementedBufferedSource()))
                .request(chain.request())
                .build()
        } else chain.proceed(chain.request())
    }
}
