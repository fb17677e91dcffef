/*
 * Glide.with(imageView) ties the load to the view's lifecycle, and into replaces any earlier load
 * on that view.
 */
package com.bumptech.glide

import android.widget.ImageView

/** Loads images into views through Glide. */
object ImageLoader {
    /** Loads model (a URL String or a Uri) into imageView. */
    @JvmStatic
    fun load(imageView: ImageView, model: Any?) {
        Glide.with(imageView).load(model).into(imageView)
    }
}
