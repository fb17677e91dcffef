/*
 * Static holder of the Application context, with network and package helpers. isDebuggable,
 * isOffline and the pkInfo properties read context, so they throw until it is assigned.
 */
package com.google.android.thecore

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import java.util.zip.CRC32
import okhttp3.Call
import okhttp3.Request

/**
 * The app's context, network and package facts; the Application sets [context] first thing.
 */
@SuppressLint("StaticFieldLeak")
object AppState {
    lateinit var context: Context

    val isDebuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    object network {
        /** One id per key, version and link. */
        fun cacheKey(key: String?, version: Int, link: ByteArray): Long = CRC32().run {
            // The separators keep the fields apart: key a with version 12 hashes as a|12| before
            // the link bytes, and a null key is written as null. The result is the CRC32 value,
            // from 0 to 2^32-1.
            update("$key|$version|".toByteArray())
            update(link)
            value
        }

        /** Starts a GET of the link (a URL's bytes); the key names the request. */
        fun newCall(link: ByteArray, version: Int, key: String?, useUserAgent: Boolean): Call =
            HttpCache.createClient(ClientFactory, useUserAgent = useUserAgent).newCall(Request.Builder().url(String(link)).build())

        /**
         * Counts as offline when there is no active network or it is not connected, since the safe
         * call gives null and null is not true.
         */
        @Suppress("DEPRECATION")
        fun isOffline(): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected != true
    }

    object pkInfo {
        val appName: String
            get() = context.getString(context.applicationInfo.labelRes)

        val version: String?
            get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        /** The install referrer; none is known to the app. */
        fun referrerData(): HFReferrerData? = null
    }
}
