// Stand-in for the ad SDK's app-open ad event (the ad SDK can't be had).
package com.google.android.ad.aoa

class c
