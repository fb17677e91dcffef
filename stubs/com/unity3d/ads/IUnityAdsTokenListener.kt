// Stand-in for Unity Ads' token listener (the Unity Ads SDK can't be had).
package com.unity3d.ads

/**
 * Has no methods here, unlike Unity Ads, whose listener has a callback that receives the token.
 */
interface IUnityAdsTokenListener
