/*
 * Robolectric tests of WebPlayerActivity, which open() starts directly with an episode in the "id"
 * extra, against a ContentServer started before each test. Most tests first wait for the WebView's
 * shadow to record a load. They then check the page URL and header, the user agent and script
 * bridge, the PlayerWebViewClient's block, pass and override rules and lifecycle scripts,
 * switching sources from the list, fullscreen and back handling, and closing after a failed
 * request.
 */
package com.valberex

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.recyclerview.widget.RecyclerView
import androidx.room.t0
import com.google.gson.JsonParser
import com.player.PlayerJsInterface
import com.player.PlayerWebViewClient
import com.valberex.server.ContentServer
import com.valberex.web.WebPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WebPlayerTest {
    private lateinit var controller: ActivityController<WebPlayerActivity>
    private val activity get() = controller.get()
    /**
     * Getters, so each use reads the current activity's binding and its WebView's shadow.
     */
    private val binding get() = WebPlayerActivity.requireBinding(activity)
    private val web get() = shadowOf(binding.webView)

    /** Opens the web player as the title screen does for an episode whose "player" is "wv". */
    private fun open() {
        val episode = t0(JsonParser.parseString("""{"id":"t1e2","title":"Episode 2","player":"wv"}""").asJsonObject)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebPlayerActivity::class.java).putExtra("id", episode)
        controller = Robolectric.buildActivity(WebPlayerActivity::class.java, intent).setup()
    }

    /**
     * A bare subresource GET with no headers, so the client's intercept and override rules can be
     * called directly with only the URL changing.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Before
    fun server() {
        ContentServer.start()
    }

    @Test
    fun theFirstSourceLoadsWithItsHeadersUserAgentBridgeAndRules() {
        open()
        waitUntil { web.lastLoadedUrl != null }
        assertEquals("Episode: Episode 2", binding.textView.text.toString())
        assertEquals("Star Rangers", binding.textViewSub.text.toString())
        assertEquals("http://127.0.0.1:18765/page/t1e2s1.html", web.lastLoadedUrl)
        assertEquals("t1e2s1", web.lastAdditionalHttpHeaders["X-Source"])
        assertEquals("TestAgent/1.0", binding.webView.settings.userAgentString)
        assertTrue(web.getJavascriptInterface("aPlayer") is PlayerJsInterface)
        // The X-Source header on the load equals the source's id, and the bridge config's rule for
        // the pattern .*page.*, which this page URL matches, holds the same value.
        assertEquals("t1e2s1", activity.bridge.config!!.headerRules!![".*page.*"]!!["X-Source"])
        val client = web.webViewClient as PlayerWebViewClient
        // A blocked URL gets an empty response rather than null, so the WebView loads nothing for
        // it; null, as for video.js, lets the WebView fetch it as usual, and true from
        // shouldOverrideUrlLoading keeps it from navigating.
        assertEquals(0, client.shouldInterceptRequest(binding.webView, request("http://host/ads.js"))!!.data.available())
        assertNull(client.shouldInterceptRequest(binding.webView, request("http://host/video.js")))
        assertTrue(client.shouldOverrideUrlLoading(binding.webView, request("http://host/ignore/me")))
        // Each page and lifecycle event leaves its own script as the last one evaluated, so every
        // assert must directly follow its step.
        client.onPageStarted(binding.webView, "http://127.0.0.1:18765/page/t1e2s1.html", null)
        assertEquals("start();", web.lastEvaluatedJavascript)
        client.onPageFinished(binding.webView, "http://127.0.0.1:18765/page/t1e2s1.html")
        assertEquals("finish();", web.lastEvaluatedJavascript)
        controller.pause().stop()
        assertEquals("pause();", web.lastEvaluatedJavascript)
        controller.start()
        assertEquals("resume();", web.lastEvaluatedJavascript)
    }

    @Test
    fun tappingAnotherSourceLoadsItsBody() {
        open()
        waitUntil { web.lastLoadedUrl != null }
        val list = binding.recycleView as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The other source arrives as a page body through loadDataWithBaseURL, not as a URL.
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertEquals("<html><body>t1e2s2</body></html>", web.lastLoadDataWithBaseURL.data)
        // The tapped source is marked active, and the first one no longer is.
        assertTrue(activity.episodeAdapter.data[1].a["active"].asBoolean)
        assertFalse(activity.episodeAdapter.data[0].a["active"].asBoolean)
    }

    @Test
    fun fullscreenThenBackThenBackThroughTheInterstitialCloses() {
        open()
        activity.toggleFullscreen()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // The test delivers the configuration change itself; after it, the close button must be
        // hidden in fullscreen.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        assertEquals(View.GONE, binding.close.visibility)
        // The first back only leaves fullscreen. The second closes, and since nothing waits before
        // the check, it must finish at once.
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCloseButtonClosesAndAFailureStopsTheSpinner() {
        ContentServer.failNext = "EPI_DETAIL"
        open()
        // Both conditions share one wait: the failing detail request has been answered and the
        // spinner has stopped; nothing has been loaded after it.
        waitUntil { ContentServer.failNext == null && !binding.swipeRefreshLayout.isRefreshing }
        assertNull(web.lastLoadedUrl)
        binding.close.performClick()
        assertTrue(activity.isFinishing)
    }
}
