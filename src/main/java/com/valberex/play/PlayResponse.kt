/*
 * Wraps a play result, reading the stream url, request headers, span count and optional mark image
 * and link once, when the object is constructed.
 */
package com.valberex.play

import android.net.Uri
import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1
import com.google.gson.Gson

class PlayResponse (res: c) : c(res) {

    /**
     * The !! makes construction throw when no "url" is read.
     */
    val url: String = o1.o(b, "url")!!
    val headers: HashMap<String, String> = Gson().fromJson(o1.n(b).get("headers"), StringOnlyMap::class.java)
    val spanCount = o1.j(b)

    val markImage = o1.o(b, "markImage")?.let { Uri.parse(it) }
    val markLink = o1.o(b, "markLink")?.let { Uri.parse(it) }
}
