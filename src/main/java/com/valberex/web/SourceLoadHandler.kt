/*
 * Applies a fetched source to the player for one episode entity. On success it calls o1.d with
 * false on every adapter entity and then with true on this entity, redraws the list and stops the
 * spinner. It then packs the response into a PlayerConfig and loads it into the bridge's WebView.
 * On failure it only stops the spinner.
 */
package com.valberex.web

import androidx.room.t0
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.gms.internal.consent_sdk.o1
import com.player.PlayerChromeClient
import com.player.PlayerConfig
import com.player.PlayerWebViewClient

class SourceLoadHandler(private val activity: WebPlayerActivity, private val entity: t0) : f0 {
    override fun a(sender: m0, response: Any) {
        response as PlayerSourceResponse

        // Every entity is cleared before the chosen one is set, so a mark from an earlier
        // selection does not remain. The entity marked is the one given to the constructor.
        activity.episodeAdapter.data.forEach { o1.d(o1.n(it), false) }
        o1.d(o1.n(entity), true)

        activity.episodeAdapter.notifyDataSetChanged()
        WebPlayerActivity.requireBinding(activity).swipeRefreshLayout.isRefreshing = false

        // The positional arguments must follow PlayerConfig's parameter order, because swapping
        // two nullable strings would still compile.
        val data = PlayerConfig (
            response.url,
            response.userAgent,
            response.headers,
            response.mimeType,
            response.encoding,
            response.body,
            response.avatarImage,
            response.mprugEnabled,
            response.onActivityStop,
            response.onActivityStart,
            response.ignoreUrlRegex,
            response.blockUrlRegex,
            response.headerRules,
            response.jsForStateStart,
            response.jsForStateFinish,
            response.jsToGetCurrentTime,
            response.jsToSeek,
            response.jsForDurationGetting,
            response.jsToPlayOrPause
        )

        // Load the source into the player's WebView, if there is one
        val bridge = activity.bridge
        // The WebView is null after onDestroy clears it from the bridge, so a reply that arrives
        // late is dropped here.
        val webView = bridge.webView
        if (webView != null) {
            webView.stopLoading()
            bridge.config = data
            val settings = webView.settings
            data.userAgent?.let { settings.userAgentString = it }
            settings.mediaPlaybackRequiresUserGesture = data.mprug
            webView.webChromeClient = PlayerChromeClient()
            webView.webViewClient = PlayerWebViewClient(data)
            val body = data.body
            // An inline body takes precedence: it is loaded with url as its base URL, and headers
            // are not applied in that case.
            if (body != null) {
                webView.loadDataWithBaseURL(data.url, body, data.mimeType, data.encoding, null)
            } else {
                val url = data.url
                val headers = data.headers
                if (headers != null) {
                    webView.loadUrl(url, headers)
                } else {
                    webView.loadUrl(url)
                }
            }
        }
    }

    override fun b(sender: m0, exception: Exception) {
        WebPlayerActivity.requireBinding(activity).swipeRefreshLayout.isRefreshing = false
    }
}
