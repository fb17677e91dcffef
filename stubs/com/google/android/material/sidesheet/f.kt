// Stand-in for a minified material class of the shrunk build (not in material 1.11): the side sheet's settling
// runnable state that m's branch 9 continues (a: target state, b: posted flag, d: the sheet behavior).
package com.google.android.material.sidesheet

abstract class f(val d: Behavior) {
    var a = 0
    var b = false

    abstract fun a(state: Int)

    interface Behavior {
        val i: DragHelper?
        val h: Int

        fun s(state: Int)
    }

    interface DragHelper {
        fun g(): Boolean
    }
}
