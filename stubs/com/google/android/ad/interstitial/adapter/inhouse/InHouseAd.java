// Stand-in for the ad SDK's in-house ad (the ad SDK can't be had).
package com.google.android.ad.interstitial.adapter.inhouse;

public final class InHouseAd {
}
