package com.caltetor

import com.google.android.api3.rconfig.a

/**
 * One shared callback that drops every config value it receives.
 */
object IgnoreConfigCallback : (a) -> Unit {
    override fun invoke(config: a) {}
}
