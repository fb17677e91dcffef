/*
 * Recurses through each wrapper's baseContext: a ContextThemeWrapper around an activity yields
 * that activity, while the application context yields null.
 */
package com.google.android.thecore

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    /** The activity a context stands for, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
