/*
 * Interstitial adapter built on one Deferred job: an ad counts as loaded only after the job has
 * completed without an exception. cancelJob and showInHouseAd both clear the job, so isAdReady
 * reports false until a new job is assigned.
 */
package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ad.interstitial.AdContinuation;
import com.google.android.ad.interstitial.adapter.inhouse.InHouseAd;
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity;

import kotlinx.coroutines.Deferred;

public final class InHouseInterstitialAd extends BaseInterstitialAdapter {
  public Deferred<?> job;

  @Override
  public boolean isJobActive() {
    // A null job counts as inactive, not as an error.
    boolean isActive = false;
    Deferred<?> coroutineJob = job;
    if (null != coroutineJob) {
      isActive = coroutineJob.isActive();
    }
    return isActive;
  }

  @Override
  public void cancelJob() {
    Deferred<?> job = this.job;
    if (null != job) {
      Deferred<?> coroutineJob = job;
      coroutineJob.cancel(null);
    }

    // The job is cleared even when it was already null, so a later getLoadedAd returns null.
    this.job = null;
  }

  @Override
  public boolean isAdReady() {
    return (null != getLoadedAd());
  }

  @Override
  public Object showAd(Activity activity, AdContinuation callback) {
    // Runs a g0 block in a new coroutine scope and suspends through the given continuation until
    // it ends.
    return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new g0(this, activity, null), callback);
  }

  // Returns the loaded ad only when the job finished without an error.
  public InHouseAd getLoadedAd() {
    InHouseAd ad = null;
    Deferred<?> job = this.job;
    if (null != job) {
      Deferred<?> coroutineJob = job;
      if (coroutineJob.isCompleted() && null == coroutineJob.getCompletionExceptionOrNull()) {
        try {
          // getCompleted can still throw, so any throwable leaves ad null.
          ad = (InHouseAd)job.getCompleted();
        } catch (Throwable ignored) {
        }
      }
    }

    return ad;
  }

  @Override
  public Object showInHouseAd(Activity activity, kotlin.coroutines.Continuation<? super Boolean> continuation) {
    boolean isAdReady = false;
    InHouseAd ad = this.getLoadedAd();
    if (null != ad) {
      // The job is cleared before launch, so the same ad cannot be shown twice.
      this.job = null;

      try {
        Intent intent = new Intent(activity, TheWebViewActivity.class);
        // setFlags replaces any flags already on the intent with this single value.
        intent.setFlags(268435456);
        activity.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // True is returned whenever an ad was loaded, even when starting the activity threw and was
      // only logged.
      isAdReady = true;
    }

    return isAdReady;
  }
}
