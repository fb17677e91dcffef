/*
 * Process-wide singleton that registers itself with the process lifecycle on first access. On stop
 * it only reads worker, and on destroy it unregisters. The worker wraps a new n0 instance under a
 * fixed tag, and its d override returns a SupervisorState for the given context.
 */
package com.example.android.uamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.api3.Worker

object NowPlayingSupervisor : LifecycleEventObserver {

    init {
        // Start observing lifecycle events
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
            }
            Lifecycle.Event.ON_STOP -> {
                worker
            }
            else -> {}
        }
    }

    /**
     * Declared after the init block, so it is set only after the observer is registered.
     */
    private val worker = TheWorker(com.google.android.api3.n0())

    class TheWorker(id: com.google.android.api3.n0) : Worker<SupervisorState>(id, "CSJ_SUPERVISOR") {
        override fun d(context: com.google.android.api3.c?): com.google.android.api3.c? {
            return SupervisorState(context)
        }
    }
}
