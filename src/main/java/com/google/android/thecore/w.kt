/*
 * a tests the activity's isFinishing and isDestroyed; b applies the same test to the fragment's
 * activity and also gives null while the fragment has no activity.
 */
package com.google.android.thecore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Activity-or-null helpers: null once the activity is finishing or gone.
 */
object w {
    @JvmStatic
    fun <A : FragmentActivity> a(activity: A): A? = activity.takeUnless { it.isFinishing || it.isDestroyed }

    @JvmStatic
    fun b(fragment: Fragment): FragmentActivity? = fragment.activity?.let { a(it) }
}
