// Stand-in for Unity Ads' scar bidding manager (the Unity Ads SDK can't be had): no ads, so a does nothing.
package com.unity3d.services.ads.gmascar.managers

class BiddingBaseManager {
    companion object {
        fun a(manager: BiddingBaseManager) {
        }
    }
}
