package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.integration.okhttp3.e
import com.bumptech.glide.load.model.q0
import com.caverock.androidsvg.z1
import java.io.InputStream
import java.util.ArrayList

class MyAppGlideModule : com.bumptech.glide.module.a() {
    override fun a(context: Context, glide: d, registry: z) {
        val sf = e()
        val old = registry.a
        // The whole removal runs under the lock on registry.a; each returned q0 has a() called
        // before b.a is cleared.
        synchronized(old) {
            val result = old.a.g(sf) as ArrayList<q0>
            result.forEach { it.a() }
            old.b.a.clear()
        }
        // z1 is turned into a PictureDrawable by this entry, and the next line decodes InputStream
        // to z1.
        registry.k(z1::class.java, PictureDrawable::class.java, com.bumptech.glide.svg.b())
        registry.a(com.bumptech.glide.svg.a(), InputStream::class.java, z1::class.java, "legacy_append")
    }
}
