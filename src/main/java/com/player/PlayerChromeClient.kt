package com.player

import android.webkit.WebChromeClient

/** The player's chrome client. */
class PlayerChromeClient : WebChromeClient()
