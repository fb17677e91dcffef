package com.example.android.uamp

import com.google.android.exoplayer2.upstream.o0
import com.google.android.exoplayer2.upstream.r0
import com.google.android.exoplayer2.upstream.x
import com.google.android.exoplayer2.z2
import com.google.common.base.Predicate

import okhttp3.CacheControl
import okhttp3.Call

class CachingHttpDataSource(
    callFactory: Call.Factory,
    userAgent: String?,
    cacheControl: CacheControl?,
    defaultRequestProperties: r0?,
    contentTypePredicate: Predicate<String>?
) : z2(callFactory, userAgent, cacheControl, defaultRequestProperties, contentTypePredicate) {

    var cacheWriter: com.google.android.api3.m0? = null

    @Throws(o0::class)
    override fun g(dataSpec: x): Long {
        // Transform the DataSpec before opening the connection.
        val dataSpec = DataSpecTransformer(this).invoke(dataSpec)
        return super.g(dataSpec)
    }

    /**
     * Cache writing is stopped before the connection closes.
     */
    override fun close() {
        // Stop writing to the cache.
        cacheWriter?.b()
        // Close the DataSource.
        super.close()
    }

    companion object {
        /**
         * JvmField exposes this as a static field to Java callers.
         */
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
