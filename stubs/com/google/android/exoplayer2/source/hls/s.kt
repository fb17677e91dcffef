// Stand-in for a minified ExoPlayer HLS class of the shrunk build (HLS is not served); m's branch 3 calls b().
package com.google.android.exoplayer2.source.hls

interface s {
    fun b()
}
