package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.load.model.c0
import com.bumptech.glide.load.model.o0
import com.bumptech.glide.load.model.p0
import com.bumptech.glide.load.u
import okhttp3.Call

/**
 * A simple model loader for fetching media over http/https using OkHttp.
 */
class f(private val client: Call.Factory) : p0 {
    override fun b(model: Any, width: Int, height: Int, options: u): o0? {
        return o0(model as c0, c(client, model as c0))
    }

    /**
     * Every model is accepted, but b casts it to c0, so a model of any other type throws
     * ClassCastException.
     */
    override  fun a(model: Any): Boolean {
        return true
    }
}
