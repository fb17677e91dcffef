// Stand-in for a minified ExoPlayer UI class of the shrunk build (not in exoplayer-ui 2.19.1); m's branch 5 calls d(false).
package com.google.android.exoplayer2.ui

interface i {
    fun d(flag: Boolean)
}
