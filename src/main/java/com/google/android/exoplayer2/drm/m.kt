/*
 * Bundles many unrelated one-shot actions behind a single Runnable: the constructor fixes a target
 * b and a selector a, and run() casts b to the type that a stands for and calls into it. No state
 * is kept beyond these two values, so the caller must pair each selector with an object of the
 * matching type. Some branches lock on the target's fields (selectors 2 and 13), and some use the
 * target's own flags so that repeated runs act once (selector 0).
 */
package com.google.android.exoplayer2.drm

import android.content.Intent
import android.util.Log

import com.google.android.inapppurchase.BillingDataSource
import com.google.android.thecore.ActivityUtils
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.ironsource.a7
import com.ironsource.kc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.o9
import com.ironsource.xb
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

// Runs one of several deferred actions, selected by [a], on the target object [b].
class m(val b: Any, val a:Int) : Runnable {
    override fun run() {
        // Each branch casts b to the type its selector expects, so a mismatched pair fails with
        // ClassCastException only when run() executes, not at construction.
        when(a){
            0 -> {
                with(b as n) {
                    // The e flag makes this branch act once: the first run calls d?.b(c), removes
                    // the target from f.n and sets e, and later runs do nothing.
                    if (!e) {
                        d?.b(c)
                        f.n.remove(this)
                        e = true
                    }
                }
            }
            1 -> {
                with(b as g) {
                    b(null)
                }
            }
            2 -> {
                with(b as com.google.android.exoplayer2.mediacodec.i) {
                    // k changes only under the lock on a, so concurrent runs apply their
                    // decrements one at a time, and once l is set no run touches k.
                    synchronized(a) {
                        if (!l) {
                            k--
                            if (k <= 0) {
                                // Worked case: with k at 2, a run leaves 1 and calls nothing; the
                                // next run gives 0 and calls a(); any further run gives -1 and
                                // reports IllegalStateException through b.
                                if (k < 0) b(IllegalStateException())
                                else a()
                            }
                        }
                    }
                }
            }
            3 -> {
                with(b as com.google.android.exoplayer2.source.hls.s) {
                    b()
                }
            }
            4 -> {
                with(b as com.google.android.exoplayer2.source.smoothstreaming.g) {
                    x()
                }
            }
            5 -> {
                with(b as com.google.android.exoplayer2.ui.i) {
                    d(false)
                }
            }
            6 -> {
                with(b as com.google.android.exoplayer2.video.spherical.o) {
                    val localSurface = h
                    if (localSurface != null) {
                        // Listeners receive Z(null) only when h was set, and always before g and h
                        // are released below.
                        for (listener in a as CopyOnWriteArrayList<com.google.android.exoplayer2.s0>) {
                            listener.a.Z(null)
                        }
                    }
                    val localSurfaceTexture = g
                    if (localSurfaceTexture != null) localSurfaceTexture.release()
                    if (localSurface != null) localSurface.release()
                    g = null
                    h = null
                }
            }
            7 -> {
                with(b as BillingDataSource) {
                    client.f(this)
                }
            }
            9 -> {
                with(b as com.google.android.material.sidesheet.f) {
                    b = false
                    // A null d.i counts as not true, so control falls to the d.h check, and when
                    // neither holds the branch only clears b.
                    if (d.i?.g() == true) a(a)
                    else if (d.h == 2) d.s(a)
                }
            }
            10 -> {
                with(b as com.google.android.material.textfield.e) {
                    t(true)
                }
            }
            11 -> {
                with(b as com.google.android.material.textfield.m) {
                    // The popup state is read once, so t and the stored m see the same value.
                    val isPopupShowing = h_3.isPopupShowing()
                    t(isPopupShowing)
                    m = isPopupShowing
                }
            }
            12 -> {
                with(b as com.google.firebase.installations.h) {
                    b(false)
                }
            }
            13 -> {
                with(b as com.google.firebase.messaging.f0) {
                    synchronized(d) {
                        val builder = StringBuilder()
                        // Every entry is followed by c, which leaves a trailing separator: entries
                        // x and y with c of "," give "x,y,", and an empty d stores "".
                        d.forEach { s -> builder.append(s).append(c) }
                        // commit() writes synchronously while the lock on d is still held, so
                        // writers that also lock d wait until the write ends.
                        a.edit().putString(b, builder.toString()).commit()
                    }
                }
            }
            14 -> {
                with(b as com.google.firebase.messaging.t0) {
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + a.action + " finishing.")
                    // trySetResult leaves an already completed task unchanged, so this timeout
                    // path does not clash with a normal finish.
                    b.trySetResult(null)
                }
            }
            15 -> {
                with(b as AppStartTrace) {
                    val transportManager = b
                    val builder = TraceMetric.newBuilder()
                    builder.k(com.google.firebase.perf.util.c.APP_START_TRACE_NAME.a)
                    builder.i(f.a)
                    builder.j(f.c(i))
                    // The capacity of 3 matches the three child traces: onCreate spans f to g_3,
                    // onStart spans g_3 to h, and onResume spans h to i, while the parent spans f
                    // to i.
                    val logs = ArrayList<TraceMetric>(3)
                    val onCreate = TraceMetric.newBuilder()
                    onCreate.k(com.google.firebase.perf.util.c.ON_CREATE_TRACE_NAME.a)
                    onCreate.i(f.a)
                    onCreate.j(f.c(g_3))
                    logs.add(onCreate.build() as TraceMetric)
                    val onStart = TraceMetric.newBuilder()
                    onStart.k(com.google.firebase.perf.util.c.ON_START_TRACE_NAME.a)
                    onStart.i(g_3.a)
                    onStart.j(g_3.c(h))
                    logs.add(onStart.build() as TraceMetric)
                    val onResume = TraceMetric.newBuilder()
                    onResume.k(com.google.firebase.perf.util.c.ON_RESUME_TRACE_NAME.a)
                    onResume.i(h.a)
                    onResume.j(h.c(i))
                    logs.add(onResume.build() as TraceMetric)
                    builder.c(logs)
                    builder.d(j.a())
                    val metric = builder.build() as TraceMetric
                    val processState = com.google.firebase.perf.v1.k.FOREGROUND_BACKGROUND
                    // The finished metric and FOREGROUND_BACKGROUND go to the executor i_3, so the
                    // send runs there rather than inside run().
                    transportManager.i_3.execute(androidx.emoji2.text.u(28, transportManager, metric, processState))
                }
            }
            16 -> {
                with(b as CountDownLatch) {
                    // Each run lowers the count by one, and threads waiting on the latch resume
                    // when it reaches zero.
                    countDown()
                }
            }
            17 -> {
                with(b as kc) {
                    f_3 = true
                }
            }
            18 -> {
                with(b as a7) {
                    onUIReady()
                }
            }
            19 -> {
                with(b as kc.b) {
                    onUIReady()
                }
            }
            20 -> {
                with(b as LevelPlayNativeAd) {
                    LevelPlayNativeAd.d(this)
                }
            }
            21 -> {
                with(b as o9) {
                    F()
                }
            }
            22 -> {
                // The children of c are cleared first, then c is taken out of the container only
                // if a.get() yields a TestSuiteActivity, and c is dropped in either case.
                with(b as xb) {
                    c?.removeAllViews()
                    (a.get() as TestSuiteActivity?)?.container?.removeView(c)
                    c = null
                }
            }
            23 -> {
                with(b as com.mikepenz.materialdrawer.widget.g) {
                    P0?.drawerLayout?.closeDrawers()
                }
            }
            24 -> {
                with(b as MaterialDrawerSliderView) {
                    drawerLayout?.closeDrawers()
                    // Scrolls to the top only when scrollToTopAfterClick is set, after the drawers close.
                    if (scrollToTopAfterClick) recyclerView.smoothScrollToPosition(0)
                }
            }
            25 -> {
                with(b as com.mopub.mobileads.d) {
                    (ActivityUtils.findActivity(this) as com.mopub.mobileads.d?)?.let {
                        // startActivity runs only when a is set, but the found activity finishes
                        // regardless, always after any new start.
                        a?.let { activityClass -> startActivity(Intent(it, activityClass)) }
                        it.finish()
                    }
                }
            }
            26 -> {
                with(b as com.unity3d.mediation.j0) {
                    (q as com.unity3d.mediation.utilities.e).a(a_4)
                }

            }
            27 -> {
                with(b as com.unity3d.mediation.ad.c) {
                    b()
                }
            }
            28 -> {
                with(b as IUnityAdsTokenListener) {
                    UnityAdsImplementation.a(this)
                 }
            }
            else -> {
                // Any selector not matched above, including 8 and values past 28 or below 0, lands
                // here, so b must then be a BiddingBaseManager or the cast throws.
                with(b as BiddingBaseManager) {
                     BiddingBaseManager.a(this)
                }
            }
        }
    }
}
