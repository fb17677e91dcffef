/*
 * Suspends until the given job completes; ProgressDialogCoroutine bounds this wait with a
 * five-second timeout.
 */
package com.caltetor

import kotlinx.coroutines.Job

internal class JobWaitCoroutine(private val job: Job) {
    suspend fun run() {
        job.join()
    }
}
