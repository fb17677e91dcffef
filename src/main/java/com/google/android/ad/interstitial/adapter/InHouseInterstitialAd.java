package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ad.interstitial.AdContinuation;
import com.google.android.ad.interstitial.adapter.inhouse.InHouseAd;
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity;

import kotlinx.coroutines.f2;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.w1;

public final class InHouseInterstitialAd extends BaseInterstitialAdapter {
  public q0 job;

  @Override
  public boolean isJobActive() {
    // False when no job was started or cancelJob has cleared it.
    boolean isActive = false;
    w1 coroutineJob = job;
    if (null != coroutineJob) {
      isActive = coroutineJob.isActive();
    }
    return isActive;
  }

  @Override
  public void cancelJob() {
    q0 job = this.job;
    if (null != job) {
      f2 coroutineJob = (f2)job;
      // Cancels without a cause; the field is cleared either way, so later checks see no job.
      coroutineJob.a(null);
    }

    this.job = null;
  }

  @Override
  public boolean isAdReady() {
    return (null != getLoadedAd());
  }

  @Override
  public Object showAd(Activity activity, AdContinuation callback) {
    return com.google.android.play.core.integrity.p.e(new g0(this, activity, null), callback);
  }

  // Returns the loaded ad only when the job finished without an error.
  public InHouseAd getLoadedAd() {
    InHouseAd ad = null;
    q0 job = this.job;
    if (null != job) {
      f2 coroutineJob = (f2)job;
      if (coroutineJob.Q() && null == coroutineJob.H()) {
        // A failure while reading or casting the result gives null rather than an exception.
        try {
          ad = (InHouseAd)job.c();
        } catch (Throwable ignored) {
        }
      }
    }

    return ad;
  }

  @Override
  public Object showInHouseAd(Activity activity, kotlin.coroutines.e continuation) {
    boolean isAdReady = false;
    InHouseAd ad = this.getLoadedAd();
    if (null != ad) {
      // The job is dropped before the activity starts, so a second call finds no ad and returns
      // false.
      this.job = null;

      try {
        Intent intent = new Intent(activity, TheWebViewActivity.class);
        // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        activity.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // True once an ad was taken, even when starting the activity failed.
      isAdReady = true;
    }

    return isAdReady;
  }
}
