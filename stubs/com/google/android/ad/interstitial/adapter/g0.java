// Stand-in for the ad SDK's show coroutine body (the ad SDK can't be had): shows the in-house ad.
package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class g0 implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
  private final InHouseInterstitialAd ad;
  private final Activity activity;

  public g0(InHouseInterstitialAd ad, Activity activity, Continuation<?> unused) {
    this.ad = ad;
    this.activity = activity;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
    return ad.showInHouseAd(activity, continuation);
  }
}
