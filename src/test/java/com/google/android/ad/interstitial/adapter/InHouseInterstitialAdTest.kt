/*
 * Walks one InHouseInterstitialAd through its states by setting job to CompletableDeferreds the
 * test completes itself: pending, completed, shown from a real Robolectric activity, then replaced
 * by a failed job and cancelled.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.google.android.ad.interstitial.adapter.inhouse.InHouseAd
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InHouseInterstitialAdTest {
    @Test
    fun anAdIsReadyOnlyWhenItsJobCompletedWithoutErrorAndShowingTakesItOnce() {
        val ad = InHouseInterstitialAd()
        val job = CompletableDeferred<InHouseAd>()
        ad.job = job
        // While the job is unfinished the ad is not ready, but the job counts as active.
        assertFalse(ad.isAdReady)
        assertTrue(ad.isJobActive)
        job.complete(InHouseAd())
        assertTrue(ad.isAdReady)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Showing returns true and starts TheWebViewActivity; afterwards isAdReady is false, so
        // one loaded ad can be shown only once.
        assertEquals(true, runBlocking { ad.showInHouseAd(activity) })
        assertEquals(TheWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(ad.isAdReady)

        val failed = CompletableDeferred<InHouseAd>()
        failed.completeExceptionally(IllegalStateException("no fill"))
        ad.job = failed
        // A failed job gives a null loadedAd instead of rethrowing its exception.
        assertNull(ad.loadedAd)
        // cancelJob leaves no active job.
        ad.cancelJob()
        assertFalse(ad.isJobActive)
    }
}
