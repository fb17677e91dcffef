// Stand-in for the ad SDK's ad listener (the ad SDK can't be had).
package com.google.android.ad.callback

interface a {
    fun b(event: c)
}
