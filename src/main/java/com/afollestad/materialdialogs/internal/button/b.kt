/*
 * Resolves the theme's colorPrimary attribute against the held context each time it is invoked.
 */
package com.afollestad.materialdialogs.internal.button

import android.content.Context
import com.cartoontv.cartoononline.hd.R

internal class b(private val context: Context) : Function0<Int> {
override fun invoke(): Int = com.afollestad.materialdialogs.utils.MDUtil.resolveColor(this.context, null, R.attr.colorPrimary, null)
}
