// Stand-in for the ad SDK's ad event (the ad SDK can't be had).
package com.google.android.ad.callback

class c
