/*
 * Reads the "id" parcelable from the activity's intent, throwing when the intent, its extras or
 * the value is absent.
 */
package com.caltetor

import androidx.room.t0

class IntentIdProvider(private val activity: BaseActivity<*>) : () -> t0 {
    override fun invoke(): t0 {
        return activity.intent!!.extras!!.getParcelable<t0>("id")!!
    }
}
