/*
 * Every data source it makes is handed the same requestProperties instance and the same OkHttp
 * client, which is built lazily on the first createDataSource.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.thecore.ClientFactory
import com.google.android.thecore.HttpCache

/**
 * HTTP data sources for the player: each is a CachingHttpDataSource on the app's OkHttp client,
 * sending requestProperties with every request.
 */
class DataSourceFactory : HttpDataSource.Factory {

    val requestProperties = HttpDataSource.RequestProperties()

    private val callFactory by lazy { HttpCache.createClient(ClientFactory) }

    override fun createDataSource(): HttpDataSource =
        CachingHttpDataSource(callFactory, null, null, requestProperties, null)

    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
        // clearAndSet drops every earlier default before adding the new map, so an empty map
        // clears them all.
        requestProperties.clearAndSet(defaultRequestProperties)
        return this
    }
}
