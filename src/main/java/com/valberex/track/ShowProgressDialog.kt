/*
 * Creates and shows a non-cancellable spinning KProgressHUD, stores it in hudRef.element for the
 * caller, then suspends for 100 ms and returns true.
 */
package com.valberex.track

import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun showProgressDialog(
    fragment: TrackFragment,
    hudRef: Ref.ObjectRef<KProgressHUD>
): Boolean {
    hudRef.element = KProgressHUD(fragment.requireActivity())
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(1)
        .setDimAmount(0.9f)
        .show()
    // Short pause so the progress HUD appears before continuing
    delay(100)
    return true
}
