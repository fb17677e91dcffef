// Stand-in for a minified Firebase Installations class (Firebase can't be had); m's branch 12 calls b(false).
package com.google.firebase.installations

interface h {
    fun b(flag: Boolean)
}
