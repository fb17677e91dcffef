/*
 * Redraws the notice card once the notice request succeeds. A failure is ignored and leaves the
 * card as it was.
 */
package com.valberex.set

import com.google.android.api3.f0
import com.google.android.api3.m0

class NoticeCallback(private val fragment: SetFragment) : f0 {

    override fun a(sender: m0, response: Any?) {
        // succeeded
        fragment.showNotice()
    }

    override fun b(sender: m0, exception: Exception) {
        // failed
    }
}
