// Stand-in for a minified ExoPlayer class of the shrunk build (not in ExoPlayer 2.19.1): a surface listener whose
// player a gets Z(videoOutput).
package com.google.android.exoplayer2

class s0(val a: Player) {
    interface Player {
        fun Z(videoOutput: Any?)
    }
}
