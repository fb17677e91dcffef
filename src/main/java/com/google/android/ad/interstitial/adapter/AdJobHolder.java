package com.google.android.ad.interstitial.adapter;

public final class AdJobHolder {
  /**
   * The job reference is set once, at construction.
   */
  public final kotlinx.coroutines.h job;

  public AdJobHolder(kotlinx.coroutines.h job) {
    this.job = job;
  }
}
