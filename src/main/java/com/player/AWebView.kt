package com.player

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The player's web view. */
class AWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
