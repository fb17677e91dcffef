package com.player

import com.valberex.web.MixedValueMap

/** One web source: what to load and the page rules and scripts that go with it. */
class PlayerConfig(
    val url: String,
    val userAgent: String?,
    val headers: Map<String, String>?,
    val mimeType: String?,
    val encoding: String?,
    val body: String?,
    val avatarImage: String?,
    mprugEnabled: Boolean?,
    val onActivityStop: String?,
    val onActivityStart: String?,
    val ignoreUrlRegex: String?,
    val blockUrlRegex: String?,
    val headerRules: MixedValueMap?,
    val jsForStateStart: String?,
    val jsForStateFinish: String?,
    val jsToGetCurrentTime: String,
    val jsToSeek: String,
    val jsForDurationGetting: String,
    val jsToPlayOrPause: String,
) {
    /** Whether media needs a user gesture to play; WebView's default when not given. */
    val mprug = mprugEnabled ?: true
}
