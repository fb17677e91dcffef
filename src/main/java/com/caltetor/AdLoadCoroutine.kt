/*
 * Wraps one static call that takes the navigation activity, so ProgressDialogCoroutine can launch
 * it as a step.
 */
package com.caltetor

import com.google.android.ad.o

internal class AdLoadCoroutine(private val activity: NavigationActivity) {
    suspend fun run() {
        o.b(activity)
    }
}
