package com.player

import android.webkit.WebViewClient

/** A client with no rules, left on a web view whose screen is gone. */
class BlankWebViewClient : WebViewClient()
