/*
 * Shows a blocking spinner, waits up to five seconds for InterstitialLoadCoroutine, then removes
 * the spinner and continues. The HUD is stored in the activity's dialogHolder, so every dismiss
 * path reaches the current one. The interstitial job runs on the activity's lifecycle scope, while
 * AdLoadCoroutine is launched on the caller's scope.
 */
package com.caltetor

import androidx.lifecycle.lifecycleScope
import com.google.android.ad.interstitial.e
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class ProgressDialogCoroutine(
    private val scope: CoroutineScope,
    private val activity: NavigationActivity,
) {
    suspend fun run() {
        // Dismisses a spinner left by an earlier run, so two are never stacked.
        activity.dialogHolder.hud?.dismiss()

        val hud: KProgressHUD = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(1)
            .setDimAmount(0.9f)
            .show()

        activity.dialogHolder.hud = hud

        val r: Job = activity.lifecycleScope.launch {
            InterstitialLoadCoroutine(activity).run()
        }

        // Wait at most five seconds for the interstitial to load; a wait cancelled with the
        // activity still dismisses the dialog.
        try {
            // On timeout this returns null and the interstitial job keeps running; only the wait
            // ends.
            withTimeoutOrNull(5000L) {
                JobWaitCoroutine(r).run()
            }
        } catch (e: CancellationException) {
            activity.dialogHolder.hud?.dismiss()
            throw e
        }

        // Launched without awaiting, so the dismissal below does not wait for it.
        scope.launch {
            AdLoadCoroutine(activity).run()
        }

        activity.dialogHolder.hud?.dismiss()
        activity.dialogHolder.hud = null

        // Reads back the entry under the "0" key that InterstitialLoadCoroutine passed; nothing
        // happens when the map or the entry is null.
        e.b?.get("0")?.b(activity, null)
    }
}
