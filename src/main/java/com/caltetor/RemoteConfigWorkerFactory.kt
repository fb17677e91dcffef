/*
 * Builds a RemoteConfigWorker for the stored workerId on each invoke; NoticeViewModel wraps it in
 * lazy, so it runs once per view model.
 */
package com.caltetor

import com.google.android.api3.n0
import com.google.android.api3.rconfig.RemoteConfigWorker

class RemoteConfigWorkerFactory(private val workerId: n0) : () -> RemoteConfigWorker {
    override fun invoke(): RemoteConfigWorker {
        return RemoteConfigWorker(workerId)
    }
}
