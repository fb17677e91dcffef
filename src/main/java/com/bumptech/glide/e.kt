package com.bumptech.glide

import android.widget.ImageView

/** Loads images into views through Glide. */
object e {
    /** Loads model (a URL String or a Uri) into imageView. */
    @JvmStatic
    fun b(imageView: ImageView, model: Any?) {
        Glide.with(imageView).load(model).into(imageView)
    }
}
