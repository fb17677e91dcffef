package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.Options
import java.io.InputStream
import okhttp3.Call

/**
 * A simple model loader for fetching media over http/https using OkHttp.
 */
class f(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(model, c(client, model))
    }

    /**
     * Every model is accepted.
     */
    override  fun handles(model: GlideUrl): Boolean {
        return true
    }
}
