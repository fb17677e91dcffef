/*
 * Reads the image request from the answer's JSON at construction and fails when url or method is
 * missing; body and headers may be null.
 */
package com.bumptech.glide

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1

/** ImageWorker's answer: the request that fetches the image. */
class ImageResponse(res: c) : c(res) {
    val url = o1.o(b, "url")!!
    val method = o1.o(b, "method")!!
    val body = o1.o(b, "body")
    val headers: Map<String, String>? = b.a.getAsJsonObject("headers")?.entrySet()?.associate { it.key to it.value.asString }
}
