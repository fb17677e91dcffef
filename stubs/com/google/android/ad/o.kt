// Stand-in for the ad SDK's app-open ad entry (the ad SDK can't be had): no ad ever fills, so each call goes on at once.
package com.google.android.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

object o {
    /** Loads the app-open ad: none fills. */
    @JvmStatic
    fun b(activity: Activity) {}

    @JvmField
    val a_4 = o

    /** Shows the app-open ad, then goes on: with no ad, [then] runs at once. */
    suspend fun a(owner: LifecycleOwner, then: suspend () -> Any?): Any? = then()
}
