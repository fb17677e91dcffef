/*
 * Immutable holder for one coroutine Job, fixed at construction.
 */
package com.google.android.ad.interstitial.adapter;

public final class AdJobHolder {
  public final kotlinx.coroutines.Job job;

  public AdJobHolder(kotlinx.coroutines.Job job) {
    this.job = job;
  }
}
