/*
 * Parses one source reply from b into the fields that SourceLoadHandler copies into a
 * PlayerConfig. Only url is required, and construction throws when it is absent. The other strings
 * stay null when missing, except the four playback scripts, which default to an empty string.
 */
package com.valberex.web

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1
import com.google.gson.Gson

/**
 * Represents the response containing details for a specific video source.
 *
 * This includes the URL, headers, and the JavaScript used to handle playback
 * within the WebView environment.
 *
 * @param res The base response object.
 */
class PlayerSourceResponse(res: c) : c(res) {
    /** The URL to load. */
    val url = o1.o(b, "url")!!

    /** Optional custom User-Agent string for the request. */
    val userAgent = o1.o(b, "ua")

    /** Optional HTTP headers for loading [url]; null if they cannot be parsed. */
    val headers: StringKeyMap? = try {
        // Any exception thrown while reading or converting headers yields null. SourceLoadHandler
        // then loads the URL without extra headers.
        Gson().fromJson(o1.n(b).get("headers"), StringKeyMap::class.java)
    } catch (e: Throwable) {
        null
    }

    val mimeType = o1.o(b, "mimeType")

    val encoding = o1.o(b, "encoding")

    val body = o1.o(b, "body")

    val avatarImage = o1.o(b, "avatarImage")

    val mprugEnabled = o1.i(b, "mprug")

    val onActivityStop = o1.o(b, "onActivityStop")

    val onActivityStart = o1.o(b, "onActivityStart")

    val ignoreUrlRegex = o1.o(b, "ignoreUrlRegex")

    val blockUrlRegex = o1.o(b, "blockUrlRegex")

    val headerRules: MixedValueMap? = try {
        // Uses the same catch-all as headers, so a headerRules entry that cannot be read becomes
        // null instead of failing the whole response.
        Gson().fromJson(o1.n(b).get("headerRules"), MixedValueMap::class.java)
    } catch (e: Throwable) {
        null
    }

    val jsForStateStart = o1.o(b, "jsForStateStart")

    val jsForStateFinish = o1.o(b, "jsForStateFinish")

    val jsToGetCurrentTime = o1.o(b, "jsToGetCurrentTime") ?: ""

    val jsToSeek = o1.o(b, "jsToSeek") ?: ""

    val jsForDurationGetting = o1.o(b, "jsForDurationGetting") ?: ""

    val jsToPlayOrPause = o1.o(b, "jsToPlayOrPause") ?: ""
}
