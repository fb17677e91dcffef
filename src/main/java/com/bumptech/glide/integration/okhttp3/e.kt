/*
 * Glide loader factory for GlideUrl to InputStream: each build() wraps the same Call.Factory, by
 * default one OkHttpClient created lazily and shared process-wide. The companion also holds the
 * default WebView user agent, given to that client and used by fetchers on direct requests.
 */
package com.bumptech.glide.integration.okhttp3

import android.webkit.WebSettings
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.thecore.ClientFactory
import com.google.android.thecore.AppState
import com.google.android.thecore.HttpCache
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient

/*
 * Factory for producing InputStreams from Glide urls.
 */
class e
/**
 * Also exposes a no-argument constructor to Java, which uses the shared client.
 */
@JvmOverloads
constructor(private val client: Call.Factory = getOrCreateSharedClient()) :
    ModelLoaderFactory<GlideUrl, InputStream> {

    override  fun teardown() {
        // Default implementation empty
    }

    override  fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<GlideUrl, InputStream> {
        return f(client)
    }

    companion object {
        val userAgent: String
        @Volatile
        private var sharedClient: OkHttpClient? = null

        private fun getOrCreateSharedClient(): Call.Factory {
            // The volatile field lets callers skip the lock once the client exists; the second
            // check inside the lock keeps two racing callers from creating two clients.
            if (sharedClient == null) {
                synchronized(e::class.java) {
                    if (sharedClient == null) {
                        sharedClient = HttpCache.createClient(ClientFactory, userAgent = userAgent)
                    }
                }
            }
            return sharedClient!!
        }

        /**
         * The default WebView user agent is read once when the companion loads, so
         * AppState.context must already be set by then.
         */
        init {
            userAgent = WebSettings.getDefaultUserAgent(AppState.context)
        }
    }
}
