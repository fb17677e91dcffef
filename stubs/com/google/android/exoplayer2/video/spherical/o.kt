// Stand-in for a minified ExoPlayer class of the shrunk build (not in ExoPlayer 2.19.1): the spherical view's surface
// texture g, surface h and surface listeners a, which m's branch 6 releases.
package com.google.android.exoplayer2.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.android.exoplayer2.s0
import java.util.concurrent.CopyOnWriteArrayList

class o {
    val a = CopyOnWriteArrayList<s0>()
    var g: SurfaceTexture? = null
    var h: Surface? = null
}
