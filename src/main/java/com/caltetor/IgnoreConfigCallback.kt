/*
 * Callback for fetchConfig that discards the remote-config response, null included.
 */
package com.caltetor

import com.google.android.api3.rconfig.RemoteConfigResponse

object IgnoreConfigCallback : (RemoteConfigResponse?) -> Unit {
    override fun invoke(config: RemoteConfigResponse?) {}
}
