// Stand-in for a minified Unity mediation class (the SDK can't be had); m's branch 27 calls b().
package com.unity3d.mediation.ad

interface c {
    fun b()
}
