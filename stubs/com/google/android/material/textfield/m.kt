// Stand-in for a minified material class of the shrunk build (not in material 1.11): the dropdown end icon state that
// m's branch 11 syncs with h_3's popup.
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

abstract class m(val h_3: AutoCompleteTextView) {
    var m = false

    abstract fun t(popupShowing: Boolean)
}
