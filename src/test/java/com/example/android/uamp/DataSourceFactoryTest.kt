/*
 * Starts a JDK HttpServer on a free local port that answers /media/a.mp4 with a 206 carrying bytes
 * 2 to 9 of "0123456789", logs each request's Referer and Range, and checks a data source from
 * DataSourceFactory against it.
 */
package com.example.android.uamp

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSourceFactoryTest {

    @Test
    fun requestPropertiesReachTheServer() {
        val headers = mutableListOf<Pair<String?, String?>>()
        // Port 0 lets the system pick a free port, read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/media/a.mp4") { exchange ->
                headers += exchange.requestHeaders.getFirst("Referer") to exchange.requestHeaders.getFirst("Range")
                // copyOfRange(2, 10) gives the 8 bytes "23456789", which is what a read from
                // position 2 should return.
                val body = "0123456789".toByteArray().copyOfRange(2, 10)
                exchange.sendResponseHeaders(206, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val factory = DataSourceFactory()
            // Properties set on the factory before createDataSource must be sent on the requests
            // of the source it creates.
            factory.requestProperties.clearAndSet(mapOf("Referer" to "https://example.org/"))
            val source = factory.createDataSource()
            val uri = Uri.parse("http://127.0.0.1:${server.address.port}/media/a.mp4")
            // Position 2 with no length becomes Range bytes=2-, and open returns the 8 bytes that
            // the Content-Length promised.
            assertEquals(8L, source.open(DataSpec.Builder().setUri(uri).setPosition(2).build()))
            val read = ByteArray(8)
            var total = 0
            // read may return fewer bytes than asked, so it loops until all 8 are in.
            while (total < read.size) total += source.read(read, total, read.size - total)
            source.close()
            assertArrayEquals("23456789".toByteArray(), read)
            // One logged pair means exactly one request, carrying the Referer and the open-ended
            // range.
            assertEquals(listOf<Pair<String?, String?>>("https://example.org/" to "bytes=2-"), headers)
        } finally {
            // finally stops the server even when an assertion fails.
            server.stop(0)
        }
    }
}
