/*
 * preferences is a getter, not a stored value: each read opens the private "rating" file through
 * AppState.context, which must already be set.
 */
package com.rating

import android.content.Context
import android.content.SharedPreferences
import com.google.android.thecore.AppState

/** Where the rating prompt counts the title screen's resumes. */
object RatingCounter {
    val preferences: SharedPreferences
        get() = AppState.context.getSharedPreferences("rating", Context.MODE_PRIVATE)
}
