/*
 * Takes a builder before build and only switches on redirect following; every other builder
 * setting stays as it is.
 */
package com.google.android.thecore

import okhttp3.OkHttpClient

/**
 * Last step of a client build for [factory]: its clients follow redirects.
 */
class ClientBuilderConfigurer(private val factory: HttpCache) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.followRedirects(true)
    }
}
