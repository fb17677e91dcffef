// Stand-in for the ad SDK's show callback (the ad SDK can't be had): the continuation a shown ad resumes.
package com.google.android.ad.interstitial;

public interface AdContinuation extends kotlin.coroutines.Continuation<Object> {
}
