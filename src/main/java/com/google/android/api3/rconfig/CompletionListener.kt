/*
 * Adapts a Kotlin callback to f0: on success it passes the response cast to RemoteConfigResponse,
 * and on failure it passes null.
 */
package com.google.android.api3.rconfig

import com.google.android.api3.f0
import com.google.android.api3.m0

class CompletionListener(val callback:(RemoteConfigResponse?) -> Unit) : f0 {
    override fun a(sender: m0, response: Any) {
        callback(response as RemoteConfigResponse)
    }

    override fun b(sender: m0, exception: Exception) {
        callback.invoke(null)
    }

}
