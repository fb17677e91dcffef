// Stand-in for the ad SDK's app-open ad listener (the ad SDK can't be had).
package com.google.android.ad.aoa

interface a {
    fun b(event: c)
}
