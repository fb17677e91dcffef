// Stand-in for ironSource's native ad (the ironSource SDK can't be had): no ad, so d does nothing.
package com.ironsource.mediationsdk.ads.nativead

class LevelPlayNativeAd {
    companion object {
        fun d(ad: LevelPlayNativeAd) {
        }
    }
}
