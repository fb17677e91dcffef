package com.google.android.thecore

import android.content.Context
import java.net.Proxy
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object ClientFactory : HttpCache() {

    @JvmField
    var userAgent = describeApp(AppState.context)

    /**
     * userAgent is refreshed from the given context on every build. Network interceptors run in
     * this order: caller's interceptor, then user-agent rewrite; the offline check runs first, as an
     * application interceptor, so it answers before any connection. configure runs last.
     */
    override fun buildClient(context: Context, useUserAgent: Boolean, interceptor: Interceptor?, configure: ((OkHttpClient.Builder) -> Unit)?, userAgent: String?): OkHttpClient {
        this.userAgent = describeApp(context)
        val builder = OkHttpClient.Builder().cache(httpCache).proxy(Proxy.NO_PROXY).cookieJar(cookieJar).apply {
            interceptor?.let { addNetworkInterceptor(it) }
            if (useUserAgent) addNetworkInterceptor(UserAgentInterceptor(userAgent))
            addInterceptor(OfflineInterceptor())
        }
        configure?.invoke(builder)
        return builder.build()
    }

}
