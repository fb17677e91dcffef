/*
 * Wraps Worker under the name R_CONFIG so that each raw result c comes back as a
 * RemoteConfigResponse, which fetchConfig then delivers to a callback.
 */
package com.google.android.api3.rconfig

import androidx.lifecycle.LifecycleOwner

import com.google.android.api3.Worker
import com.google.android.api3.c
import com.google.android.api3.execute
import com.google.android.api3.n0

class RemoteConfigWorker(identifier: n0) : Worker<RemoteConfigResponse>(identifier, "R_CONFIG"){
    override fun d(result: c): c = RemoteConfigResponse(result)
    companion object{
        @JvmStatic fun fetchConfig(worker: RemoteConfigWorker, lifecycleOwner:LifecycleOwner, onCompletion:(RemoteConfigResponse?) -> Unit){
            // Runs without forced refresh and attaches the call to the owner's lifecycle before
            // registering the listener, which turns a failure into a null callback.
            worker.execute(forceRefresh = false).apply { attach(lifecycleOwner.lifecycle) }.d(CompletionListener(onCompletion))
        }
    }
}
