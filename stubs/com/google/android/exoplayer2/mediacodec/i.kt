// Stand-in for a minified ExoPlayer class of the shrunk build (not in ExoPlayer 2.19.1): the codec callback whose
// pending flush count k m's branch 2 counts down under the lock a.
package com.google.android.exoplayer2.mediacodec

abstract class i {
    val a = Any()
    var l = false
    var k = 0

    abstract fun a()

    abstract fun b(e: IllegalStateException)
}
