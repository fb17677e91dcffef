// Stand-in for a minified Unity mediation class (the SDK can't be had); m's branch 26 calls a(value).
package com.unity3d.mediation.utilities

interface e {
    fun a(value: Any?)
}
