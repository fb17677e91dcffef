// Stand-in for the ad SDK's interstitial entry (the ad SDK can't be had): no ad ever fills, so every
// "show the ad, then go on" call goes on at once.
package com.google.android.ad.interstitial

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.ad.interstitial.adapter.BaseInterstitialAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object e {
    /** Placements. */
    @JvmField val a = "a"
    @JvmField val a_4 = "a_4"

    /** Loaded ads by key; none ever loads. */
    @JvmField var b: HashMap<String, BaseInterstitialAdapter>? = null

    @JvmStatic fun l() {}

    /** Loads the interstitial under [key]: no ad fills. */
    @JvmStatic suspend fun e(activity: Activity, key: String, force: Boolean) {}

    @JvmStatic fun g(activity: Activity) {}

    @JvmStatic fun h(placement: String, fragment: Fragment) {}

    /** Shows the interstitial, then runs [then]: with no ad, at once. */
    @JvmStatic fun j(activity: AppCompatActivity, then: suspend () -> Unit) {
        activity.lifecycleScope.launch { then() }
    }

    @JvmStatic fun j(placement: String, activity: Activity, then: () -> Unit) = then()

    @JvmStatic fun k(placement: String, fragment: Fragment, then: suspend (CoroutineScope, FragmentActivity) -> Unit) {
        fragment.lifecycleScope.launch { then(this, fragment.requireActivity()) }
    }
}
