/*
 * Runs a suspend sequence for one episode. It first suspends in o.a_4.a with a shared progress
 * reference and dismisses any indicator left in that reference. It then calls e.h and e.k on
 * e.a_4, passing a PlayerLaunchCoroutine for this episode to e.k.
 */
package com.valberex.track

import androidx.fragment.app.FragmentActivity
import androidx.room.t0
import com.google.android.ad.interstitial.e
import com.google.android.ad.o
import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref

class TrackAdCoroutine(
    private val owner: FragmentActivity,
    private val fragment: TrackFragment,
    private val epis: t0,
) {
    suspend operator fun invoke() {
        val progress = Ref.ObjectRef<KProgressHUD?>()
        o.a_4.a(owner, ProgressDialogCoroutine(progress, fragment))
        progress.element?.dismiss()

        e.h(e.a_4, fragment)
        e.k(e.a_4, fragment, PlayerLaunchCoroutine(owner, epis))
    }
}
