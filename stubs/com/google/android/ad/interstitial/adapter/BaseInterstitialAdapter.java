// Stand-in for the ad SDK's interstitial adapter base (the ad SDK can't be had).
package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import com.google.android.ad.interstitial.AdContinuation;

public abstract class BaseInterstitialAdapter {
  public abstract boolean isJobActive();

  public abstract void cancelJob();

  public abstract boolean isAdReady();

  public abstract Object showAd(Activity activity, AdContinuation callback);

  public abstract Object showInHouseAd(Activity activity, kotlin.coroutines.Continuation<? super Boolean> continuation);

  /** Shows the ad if one is ready, then calls back. */
  public void b(Activity activity, Runnable then) {
    if (then != null) then.run();
  }
}
