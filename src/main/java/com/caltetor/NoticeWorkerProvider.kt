/*
 * Each invocation builds a fresh NoticeWorker; caching is left to the caller.
 */
package com.caltetor

import com.google.android.api3.notice.NoticeWorker

/** Used as a lazy initializer of the notice worker. */
object NoticeWorkerProvider : () -> NoticeWorker {
    override fun invoke() = NoticeWorker()
}
