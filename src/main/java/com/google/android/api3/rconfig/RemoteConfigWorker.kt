package com.google.android.api3.rconfig

import androidx.lifecycle.LifecycleOwner

import com.google.android.api3.Worker
import com.google.android.api3.WorkerIdentifier
import com.google.android.api3.WorkerResult

class RemoteConfigWorker(identifier: WorkerIdentifier) : Worker<RemoteConfigResponse>(identifier, "R_CONFIG"){
    override fun wrap(result: WorkerResult): RemoteConfigResponse = RemoteConfigResponse(result)
    companion object{
        @JvmStatic fun fetchConfig(worker: RemoteConfigWorker, lifecycleOwner:LifecycleOwner, onCompletion:(RemoteConfigResponse?) -> Unit){
            // Never forces a refresh. The callback is added as a main listener, and the result is
            // bound to the owner's lifecycle.
            worker.execute(forceRefresh = false).apply { attach(lifecycleOwner.lifecycle) }.addMainListener(CompletionListener(onCompletion))
        }
    }
}
