/*
 * Caches downloads at two levels, both keyed by AppState.network.cacheKey. loadFromDisk reads a
 * per-key file under the app cache directory and remembers it in diskCache. loadInMemory keeps one
 * AsyncCall per key, so callers asking for the same key share a single network call. Each new call
 * gets a CacheWriteTask callback. The companion holds the shared OkHttp Cache and cookie jar that
 * subclasses give to the clients they build, and describeApp builds the user-agent text.
 */
package com.google.android.thecore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.api3.modules.http.CacheControlInterceptor
import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString

abstract class HttpCache {

    /**
     * Maps a cache key to its started or finished call. This class adds entries but never removes
     * them, so a key's first AsyncCall is returned to every later caller.
     */
    val memoryCache = HashMap<Long, AsyncCall>()
    /**
     * Holds content already read from disk. Every lookup holds this map's lock for the whole read,
     * so file reads run one at a time.
     */
    val diskCache = HashMap<Long, CacheContent>()

    /**
     * Returns the stored copy if there is one, else reads the file. A missing or empty file
     * returns null and stores nothing, so the next call reads the disk again.
     */
    @Throws(IOException::class)
    fun loadFromDisk(key: String?, version: Int, basedLink: ByteArray): CacheContent? = synchronized(diskCache) {
        val id = AppState.network.cacheKey(key, version, basedLink)
        var result: CacheContent? = diskCache[id]
        if (result == null) {
            val file = cacheFile(key, version, basedLink)
            if (file.exists()) {
                val bytes = file.readBytes()
                if (bytes.isNotEmpty()) {
                    // The file's modification time is passed as the version. The caller gets a
                    // copy with the last flag false, while the stored copy has it true, so later
                    // hits see true.
                    result = CacheContent(bytes.toByteString(), file.lastModified(), false)
                    diskCache[id] = CacheContent(result.bytes, result.version, true)
                }
            }
        }
        result
    }

    fun loadInMemory(key: String?, version: Int, basedLink: ByteArray): AsyncCall {
        val id = AppState.network.cacheKey(key, version, basedLink)
        // Locking around both check and insert means two callers with the same key get the same
        // AsyncCall, and newCall starts only once.
        synchronized(memoryCache) {
            var holder = memoryCache[id]
            if (holder == null) {
                val started = AppState.network.newCall(basedLink, version, key, false)

                holder = AsyncCall(
                    started
                )
                holder.addCallback(
                    CacheWriteTask(
                        this,
                        basedLink,
                        version,
                        key,
                        id
                    )
                )
                memoryCache[id] = holder
            }
            return holder
        }
    }

    abstract fun buildClient(context: Context, useUserAgent: Boolean, interceptor: Interceptor?, configure: ((OkHttpClient.Builder) -> Unit)?, userAgent: String?): OkHttpClient

    companion object {

        /**
         * One Cache in the http-cache directory, capped at 100 × 1024 × 1024 = 104,857,600 bytes.
         * OkHttp expects a single Cache per directory, so clients share this instance.
         */
        @JvmStatic
        val httpCache = Cache(File(AppState.context.cacheDir, "http-cache"), 100L * 1024L * 1024L)

        @JvmStatic
        val cookieJar = WebViewCookieJar()

        /**
         * The file name is the decimal cache key, the same id that loadFromDisk and loadInMemory
         * use. The parent directory is created on first use.
         */
        @JvmStatic
        internal fun cacheFile(key: String?, version: Int, link: ByteArray) = AppState.network.cacheKey(key, version, link).let { id -> File(File(AppState.context.cacheDir, String(byteArrayOf(114, 101, 115, 111, 117, 114, 99, 101, 115), Charsets.UTF_8)).apply{if (!exists()) mkdirs()}, id.toString()) }

        /**
         * Always passes a ClientBuilderConfigurer for the factory as configure, so its changes
         * apply after buildClient's own setup.
         */
        @JvmStatic
        fun createClient(
            factory: ClientFactory,
            context: Context = AppState.context,
            useUserAgent: Boolean = true,
            interceptor: CacheControlInterceptor? = null,
            userAgent: String? = null,
        ): OkHttpClient = factory.buildClient(context, useUserAgent, interceptor, ClientBuilderConfigurer(factory), userAgent)

        /**
         * Builds "package(label) / versionName(versionCode); installer; (brand; model; SDK n;
         * Android release); referrer". For a referrer clicked at 1000 and installed at 1600, the
         * last part is url|600|flag, or NONE without referrer data.
         */
        @JvmStatic
        fun describeApp(context: Context): String {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)!!
            val applicationName: String = context.getString(context.applicationInfo.labelRes)
            val bundleIdentifier: String = pi.packageName
            val bundleShortVersionString: String? = pi.versionName
            // longVersionCode exists only from API 28, so older devices widen the int versionCode.
            val bundleVersionString: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                pi.longVersionCode
            else
                pi.versionCode.toLong()
            // On API 30 and up, the three install-source names are joined with |. If that lookup
            // throws NameNotFoundException, and on older APIs, getInstallerPackageName is used,
            // and a null from it becomes a fixed default string.
            val instaler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) try {
                pm.getInstallSourceInfo(bundleIdentifier).let { "(${it.initiatingPackageName}|${it.installingPackageName}|${it.originatingPackageName})" }
            } catch (exception: PackageManager.NameNotFoundException) {
                pm.getInstallerPackageName(bundleIdentifier)
            } else {
                pm.getInstallerPackageName(bundleIdentifier)
            }?:String(byteArrayOf(117, 110, 100, 101, 102, 105, 110, 101, 100, 45, 111, 110, 101), Charsets.UTF_8)
            val deviceBrand: String = Build.MANUFACTURER
            val deviceModel: String = Build.MODEL
            val sdk: Int = Build.VERSION.SDK_INT
            val androidVersion: String = Build.VERSION.RELEASE
            return "$bundleIdentifier($applicationName) / $bundleShortVersionString($bundleVersionString); $instaler; (${deviceBrand}; ${deviceModel}; SDK $sdk; Android $androidVersion); ${AppState.pkInfo.referrerData()?.let { "${it.referrerUrl}|${it.appInstallTime-it.referrerClickTime}|${it.googlePlayInstantParam}" } ?: "NONE"}"
        }

    }

}
