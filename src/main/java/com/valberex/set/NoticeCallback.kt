package com.valberex.set

import com.google.android.api3.DeferredResult
import com.google.android.api3.ResultListener

class NoticeCallback(private val fragment: SetFragment) : ResultListener {

    /**
     * Reruns showNotice once the load succeeds. A failure changes nothing on screen.
     */
    override fun onSucceeded(sender: DeferredResult, response: Any?) {
        // succeeded
        fragment.showNotice()
    }

    override fun onFailed(sender: DeferredResult, exception: Exception) {
        // failed
    }
}
