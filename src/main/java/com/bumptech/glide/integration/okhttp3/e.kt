package com.bumptech.glide.integration.okhttp3

import android.webkit.WebSettings
import com.bumptech.glide.load.model.p0
import com.bumptech.glide.load.model.q0
import com.bumptech.glide.load.model.z0
import com.google.android.thecore.ClientFactory
import com.google.android.thecore.HFInstance
import com.google.android.thecore.HttpCache
import okhttp3.Call
import okhttp3.OkHttpClient

/*
 * Factory for producing InputStreams from Glide urls.
 */
class e
@JvmOverloads
constructor(private val client: Call.Factory = getOrCreateSharedClient()) :
    q0 {

    override  fun a() {
        // Default implementation empty
    }

    override  fun c(
        multiFactory: z0
    ): p0 {
        // Every loader made by this factory shares its one client.
        return f(client)
    }

    companion object {
        val userAgent: String
        @Volatile
        private var sharedClient: OkHttpClient? = null

        private fun getOrCreateSharedClient(): Call.Factory {
            // This is double-checked locking: the volatile field plus the second check under the
            // class lock create only one shared client.
            if (sharedClient == null) {
                synchronized(e::class.java) {
                    if (sharedClient == null) {
                        sharedClient = HttpCache.createClient(ClientFactory, allowBroadcast = true, userAgent = userAgent)
                    }
                }
            }
            return sharedClient!!
        }

        /**
         * The default WebView user agent is read once when the companion loads, so
         * HFInstance.context must already be set by then.
         */
        init {
            userAgent = WebSettings.getDefaultUserAgent(HFInstance.context)
        }
    }
}
