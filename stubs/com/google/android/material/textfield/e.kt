// Stand-in for a minified material class of the shrunk build (not in material 1.11); m's branch 10 calls t(true).
package com.google.android.material.textfield

interface e {
    fun t(flag: Boolean)
}
