// Stand-ins for minified ironSource classes (the ironSource SDK can't be had); m's branches 17-19, 21 and 22 use them.
package com.ironsource

import android.view.ViewGroup
import java.lang.ref.WeakReference

class kc {
    var f_3 = false

    interface b {
        fun onUIReady()
    }
}

interface a7 {
    fun onUIReady()
}

interface o9 {
    fun F()
}

class xb(val a: WeakReference<*>) {
    var c: ViewGroup? = null
}
