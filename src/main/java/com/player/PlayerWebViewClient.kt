/*
 * Everything it does is read from the one PlayerConfig it was built with; a null regex or script
 * turns that step off.
 */
package com.player

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Honours a source's rules: blocked requests get an empty answer, ignored links are not followed, and the
 * state scripts run when a page starts and finishes.
 */
class PlayerWebViewClient(private val config: PlayerConfig) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val block = config.blockUrlRegex ?: return null
        // matches needs the whole URL to fit: a block regex of ads matches only the exact text
        // ads, not a URL containing it, while .*ads.* does. A match is answered here with an empty
        // text/plain body, so no network fetch happens.
        return if (Regex(block).matches(request.url.toString())) WebResourceResponse("text/plain", "utf-8", "".byteInputStream()) else null
    }

    /**
     * true keeps the web view from loading the link; the same whole-URL matching applies, and with
     * no regex every link loads as usual.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        config.ignoreUrlRegex?.let { Regex(it).matches(request.url.toString()) } ?: false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The script runs after the superclass call, and its result is dropped because no callback
        // is given; the finish script below works the same way.
        config.jsForStateStart?.let { view.evaluateJavascript(it, null) }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        config.jsForStateFinish?.let { view.evaluateJavascript(it, null) }
    }
}
