// Stand-in for a minified ExoPlayer class of the shrunk build (not in ExoPlayer 2.19.1): a pre-acquired DRM session
// reference that m's branch 0 releases once (d.b(c), then leaves f.n).
package com.google.android.exoplayer2.drm

class n(val f: Owner, val d: Session?, val c: Any?) {
    var e = false

    interface Session {
        fun b(eventDispatcher: Any?)
    }

    class Owner {
        val n = HashSet<com.google.android.exoplayer2.drm.n>()
    }
}
