// Stand-in for a minified ExoPlayer SmoothStreaming class of the shrunk build (not served); m's branch 4 calls x().
package com.google.android.exoplayer2.source.smoothstreaming

interface g {
    fun x()
}
