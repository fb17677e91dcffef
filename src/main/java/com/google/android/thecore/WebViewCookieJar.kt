/*
 * Keeps OkHttp cookies in the WebView CookieManager store, so clients built with this jar and
 * WebViews see one cookie set. Both methods are synchronized on the jar instance.
 */
package com.google.android.thecore

import android.webkit.CookieManager
import java.io.IOException
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebViewCookieJar : CookieJar {

    companion object

    @Synchronized
    @Throws(IOException::class)
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val cookiesString = CookieManager.getInstance().getCookie(url.toString())

        if (cookiesString != null) {
            // Each "; "-separated pair is parsed as a cookie for url; pairs that fail to parse are
            // dropped.
            for (header in cookiesString.split("; ")) {
                val cookie = Cookie.parse(url, header)
                // Cookies parsed without an expiry get OkHttp's far-future date and so pass this
                // check.
                if (cookie != null && cookie.expiresAt >= System.currentTimeMillis())
                    cookies.add(cookie)
            }
        }

        return cookies
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // An expired cookie is written too: that is how a response deletes a stored cookie.
        for (cookie in cookies) {
            CookieManager.getInstance().setCookie(url.toString(), cookie.toString())
        }
        // flush writes the updated cookies to persistent storage.
        CookieManager.getInstance().flush()
    }
}
