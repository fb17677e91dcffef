// Stand-in for a minified ExoPlayer class of the shrunk build (not in ExoPlayer 2.19.1); m's branch 1 calls b(null).
package com.google.android.exoplayer2.drm

interface g {
    fun b(error: Any?)
}
