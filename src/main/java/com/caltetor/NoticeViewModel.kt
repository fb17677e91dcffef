/*
 * View model holding two lazily created workers, one of which it uses as soon as it is built. The
 * remote-config worker is built on first read from the constructor's workerId through
 * RemoteConfigWorkerFactory, and the notice worker comes from NoticeWorkerProvider. Construction
 * forces the notice worker, calls h() on it and registers a NoticeLoadListener on the result of
 * e.e; onCleared calls h() on it again.
 */
package com.caltetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.api3.e
import com.google.android.api3.n0
import com.google.android.api3.notice.NoticeWorker
import com.google.android.api3.notice.NoticeLoadListener
import com.google.android.api3.rconfig.RemoteConfigWorker

class NoticeViewModel(workerId: n0) : ViewModel() {
    /** Lazy getter for [RemoteConfigWorker] */
    internal val remoteConfigWorkerLazy: Lazy<RemoteConfigWorker> = lazy(RemoteConfigWorkerFactory(workerId))

    /** Lazy getter for [NoticeWorker] */
    internal val noticeWorkerLazy: Lazy<NoticeWorker> = lazy(NoticeWorkerProvider)

    init {
        MutableLiveData<Any?>(null)
        noticeWorkerLazy.value.run {
            h()
            e.e(this, null, null, false, 3).d(NoticeLoadListener(this))
        }
    }

    override fun onCleared() {
        noticeWorkerLazy.value.h()
    }
}
