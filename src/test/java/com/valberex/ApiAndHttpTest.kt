/*
 * Exercises the app's networking layer under Robolectric, mostly against the local content server
 * started before each test. It covers paged worker calls and how their result or error reaches a
 * callback, cancellation, the shared OkHttp client's headers, cookie syncing and offline
 * behaviour, and the in-memory and disk body caches. The page helper issues one worker call and
 * waits on a Heard recorder, whose fields the tests then inspect. A later page is requested by
 * handing the earlier response back instead of fresh parameters. Two tests use a throwaway
 * one-shot socket server instead, so they can send raw, deliberately broken HTTP replies.
 */
package com.valberex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.CookieManager
import com.google.android.api3.e
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.thecore.AppState
import com.google.android.thecore.AsyncCall
import com.google.android.thecore.ClientFactory
import com.google.android.thecore.HttpCache
import com.valberex.server.ContentServer
import com.valberex.ss2.PageResponse
import com.valberex.ss2.PageWorker
import com.valberex.ss2.SetIdAction
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiAndHttpTest {
    /**
     * Address the content server answers on; the cookie and request assertions build their URLs
     * from it.
     */
    private val base = "http://127.0.0.1:18765"

    /** Keeps what a request delivered, and on which thread. */
    class Heard : f0 {
        /**
         * Set by a; it stays null when the call failed or was cancelled.
         */
        var response: Any? = null
        var failure: Exception? = null
        /**
         * Captured inside a, so a test can check that the answer was delivered on the main thread
         * and not on the thread that did the network work.
         */
        var onMain = false

        override fun a(sender: m0, response: Any) {
            this.response = response
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Only the exception is kept; onMain is left at false on this path.
         */
        override fun b(sender: m0, exception: Exception) {
            failure = exception
        }
    }

    /**
     * The server's request log and its failNext switch are shared state that the tests below read
     * and arm.
     */
    @Before
    fun server() {
        ContentServer.start()
    }

    /**
     * Blocks until either callback fires. A null previous starts a first page for genre g1;
     * otherwise params stay null and previous carries the position to continue from.
     */
    private fun page(worker: PageWorker, previous: PageResponse?) = Heard().also {
        val params = if (previous == null) o1.a(null, SetIdAction("g1"), 7) else null
        e.e(worker, params, previous, false, 6).d(it)
        // Waiting on either field lets the failure test return as soon as b fires, rather than
        // waiting for a response that never comes.
        waitUntil { it.response != null || it.failure != null }
    }

    @Test
    fun aWorkerCallReachesTheServerAndItsAnswerTheCallbackOnTheMainThreadThenTheNextPageFollows() {
        val worker = PageWorker()
        val first = page(worker, null)
        assertTrue(first.onMain)
        val response = first.response as PageResponse
        assertEquals(listOf("Star Rangers", "Robot Racers", "Ninja Cats", "Space Patrol"), response.items.map { o1.r(it) })
        assertEquals(2, response.spanCount)

        // Passing the first response back asks for the following page; the server has only one
        // title left, and the page carries no next key.
        val second = page(worker, response).response as PageResponse
        assertEquals(listOf("Dragon Knights"), second.items.map { o1.r(it) })
        assertTrue(!o1.n(second.b).has("next"))
        // The last PAGE request body must carry next as the string 4, equal to the number of items
        // on the first page.
        assertEquals("4", ContentServer.requests.last { it.path == "/api/PAGE" }.body.let { com.google.gson.JsonParser.parseString(it).asJsonObject["next"].asString })
    }

    @Test
    fun aServerErrorReachesTheFailureCallback() {
        // Arms the server to fail the next PAGE request; the failure text must mention the 500
        // status.
        ContentServer.failNext = "PAGE"
        val heard = page(PageWorker(), null)
        assertNull(heard.response)
        assertTrue(heard.failure!!.message!!.contains("500"))
    }

    @Test
    fun aCancelledRequestDeliversNothing() {
        val worker = PageWorker()
        val heard = Heard()
        // Issued directly, without the page helper, so the worker can be stopped before any answer
        // arrives.
        e.e(worker, o1.a(null, SetIdAction("g1"), 7), null, false, 6).d(heard)
        worker.h()
        // The sleep gives the network thread time to finish, and idling the main looper then runs
        // anything it posted, so a late delivery would land before the asserts.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(heard.response)
        assertNull(heard.failure)
    }

    @Test
    fun theClientSendsTheAppsUserAgentAndWebViewCookies() {
        // The cookie is stored in the WebView store for the server origin; the client must copy it
        // into the Cookie header.
        CookieManager.getInstance().setCookie(base, "seen=1")
        HttpCache.createClient(ClientFactory).newCall(Request.Builder().url("$base/page/a.html").build()).execute().close()
        val request = ContentServer.requests.last { it.path == "/page/a.html" }
        // Only the prefix is compared, so whatever follows the version may vary.
        assertTrue(request.header("User-Agent").startsWith("com.cartoontv.cartoononline.hd(Cartoon Online) / 1.0(1)"))
        assertEquals("seen=1", request.header("Cookie"))
    }

    /** A one-shot local server that reads a request and writes [raw] back, then closes. */
    private fun answerOnce(raw: String): String {
        // Port 0 lets the system choose a free port, and backlog 1 admits the single expected
        // connection on loopback.
        val socket = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            // A single read of up to 4096 bytes consumes the request, and then the raw reply is
            // written. The use blocks close both the connection and the server socket, so only one
            // request is ever served.
            socket.use { it.accept().use { c -> c.getInputStream().read(ByteArray(4096)); c.getOutputStream().write(raw.toByteArray()) } }
        }
        return "http://127.0.0.1:${socket.localPort}/"
    }

    @Test
    fun aResponseThatExpiresACookieDeletesItFromTheWebViewStore() {
        // An empty sid with an expiry in the past is the standard way to delete a cookie.
        val url = answerOnce("HTTP/1.1 200 OK\r\nSet-Cookie: sid=; Expires=Thu, 01 Jan 1970 00:00:00 GMT\r\nContent-Length: 0\r\n\r\n")
        CookieManager.getInstance().setCookie(url, "sid=abc")
        HttpCache.createClient(ClientFactory).newCall(Request.Builder().url(url).build()).execute().close()
        // orEmpty covers getCookie returning null once no cookie is left.
        assertFalse(CookieManager.getInstance().getCookie(url).orEmpty().contains("abc"))
    }

    @Test
    fun aBodyThatFailsToReadStillEndsTheSharedCall() {
        // Content-Length promises 100 bytes but only five follow before the socket closes, so
        // reading the body fails partway.
        val url = answerOnce("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nshort")
        var heard: AsyncCall? = null
        // The callback must still fire, carrying an IOException; if it did not, heard would stay
        // null and the wait would not end.
        ClientFactory.loadInMemory("broken", 1, url.toByteArray()).addCallback { heard = it }
        waitUntil { heard != null }
        assertTrue(heard!!.exception is java.io.IOException)
    }

    @Test
    fun offlineTheClientAnswers500WithoutARequest() {
        val connectivity = AppState.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Comparing the request count before and after shows that the client produced the 500
        // itself and nothing reached the server.
        val before = ContentServer.requests.size
        val response = HttpCache.createClient(ClientFactory).newCall(Request.Builder().url("$base/page/b.html").build()).execute()
        assertEquals(500, response.code)
        assertEquals(before, ContentServer.requests.size)
    }

    @Test
    fun aBodyLoadedInMemoryIsSharedAndReadBackFromDisk() {
        val link = "$base/img/placeholder.png".toByteArray()
        val call = ClientFactory.loadInMemory("img", 1, link)
        // The same key, version and link must return the very same call object, so callers share
        // one download.
        assertSame(call, ClientFactory.loadInMemory("img", 1, link))
        // future.get blocks until the download ends, and body is read only after that.
        val body = call.future.get().let { call.body!! }
        val cached = ClientFactory.loadFromDisk("img", 1, link)!!
        assertArrayEquals(body.toByteArray(), cached.bytes.toByteArray())
    }
}
