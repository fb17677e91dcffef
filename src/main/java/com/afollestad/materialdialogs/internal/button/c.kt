/*
 * Produces the theme's primary color at 12% opacity, resolved anew on each call.
 */
package com.afollestad.materialdialogs.internal.button

import android.content.Context
import android.graphics.Color
import com.cartoontv.cartoononline.hd.R

internal class c(private val context: Context) : Function0<Int> {
  override fun invoke(): Int {
    val primaryColor = com.afollestad.materialdialogs.utils.MDUtil.resolveColor(this.context, null, R.attr.colorPrimary, null)
    // Alpha is 255 * 0.12 = 30.6, truncated to 30; red, green and blue come unchanged from the
    // primary color.
    return Color.argb(
        (255 * 0.12f).toInt(),
        Color.red(primaryColor),
        Color.green(primaryColor),
        Color.blue(primaryColor)
    )
  }
}
