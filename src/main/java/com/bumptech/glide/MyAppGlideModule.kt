package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.integration.okhttp3.e
import com.bumptech.glide.load.model.GlideUrl
import com.caverock.androidsvg.SVG
import java.io.InputStream

class MyAppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val sf = e()
        registry.replace(GlideUrl::class.java, InputStream::class.java, sf)
        // SVG is turned into a PictureDrawable by this entry, and the next line decodes InputStream
        // to SVG.
        registry.register(SVG::class.java, PictureDrawable::class.java, com.bumptech.glide.svg.SvgDrawableTranscoder())
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, com.bumptech.glide.svg.SvgDecoder())
    }
}
