/*
 * All three fields start null and are plain vars, so every reader must handle any of them being
 * unset.
 */
package com.player

import android.webkit.WebView

/** Joins the player's web view, its host screen and the source config it plays. */
class PlayerBridge {
    var host: PlayerHost? = null
    var webView: WebView? = null
    var config: PlayerConfig? = null
}
