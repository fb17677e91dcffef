// Stand-in for Unity Ads' implementation (the Unity Ads SDK can't be had): no ads, so no token is ever handed out.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsImplementation {
    fun a(listener: IUnityAdsTokenListener) {
    }
}
