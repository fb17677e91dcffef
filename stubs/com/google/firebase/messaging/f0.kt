// Stand-in for a minified Firebase Messaging class (Firebase can't be had): a queue d of strings that m's branch 13
// stores in the preferences a under the key b, each entry followed by c.
package com.google.firebase.messaging

import android.content.SharedPreferences

class f0(val a: SharedPreferences, val b: String, val c: String) {
    val d = java.util.ArrayDeque<String>()
}
