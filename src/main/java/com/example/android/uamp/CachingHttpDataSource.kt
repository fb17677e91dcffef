/*
 * Extends the OkHttp data source so each open first rewrites the request spec with a
 * DataSpecTransformer built on this instance, and each close calls the optional cacheWriter before
 * the parent closes. Constructor arguments pass unchanged to OkHttpDataSource.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.RequestProperties
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.common.base.Predicate

import okhttp3.CacheControl
import okhttp3.Call

class CachingHttpDataSource(
    callFactory: Call.Factory,
    userAgent: String?,
    cacheControl: CacheControl?,
    defaultRequestProperties: RequestProperties?,
    contentTypePredicate: Predicate<String>?
) : OkHttpDataSource(callFactory, userAgent, cacheControl, defaultRequestProperties, contentTypePredicate) {

    /**
     * Null by default; close skips the call while it is unset.
     */
    var cacheWriter: com.google.android.api3.m0? = null

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        // Transform the DataSpec before opening the connection.
        val dataSpec = DataSpecTransformer(this).invoke(dataSpec)
        // The parent opens with the transformed spec, not the caller's original one.
        return super.open(dataSpec)
    }

    override fun close() {
        // Stop writing to the cache.
        cacheWriter?.b()
        // Close the DataSource.
        super.close()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
