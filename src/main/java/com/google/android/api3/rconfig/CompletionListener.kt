package com.google.android.api3.rconfig

import com.google.android.api3.DeferredListener
import com.google.android.api3.DeferredResult

class CompletionListener(val callback:(RemoteConfigResponse?) -> Unit) : DeferredListener {
    override fun onSuccess(sender: DeferredResult, response: Any) {
        callback(response as RemoteConfigResponse)
    }

    /**
     * The exception is dropped. Null tells the callback there was an error, since success passes a
     * non-null response.
     */
    override fun onError(sender: DeferredResult, exception: Exception) {
        callback.invoke(null)
    }

}
