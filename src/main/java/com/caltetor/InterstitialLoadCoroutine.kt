/*
 * Makes two static calls on the imported interstitial object; the second passes the activity, the
 * key "0" and true.
 */
package com.caltetor

import com.google.android.ad.interstitial.e

internal class InterstitialLoadCoroutine(private val activity: NavigationActivity) {
    suspend fun run() {
        e.l()
        e.e(activity, "0", true)
    }
}
