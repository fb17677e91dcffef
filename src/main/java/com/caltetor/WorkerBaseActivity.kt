/*
 * Activity base that owns a NoticeViewModel built by WorkerViewModelFactory from the subclass's
 * workerId, and fetches remote config on creation.
 */
package com.caltetor

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.google.android.api3.rconfig.RemoteConfigWorker
import com.valberex.WorkerId

abstract class WorkerBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {
    abstract val workerId: WorkerId

    /**
     * The lazy reads workerId only on first access, which comes after subclass construction has
     * finished.
     */
    val viewModelLazy: ViewModelLazy<NoticeViewModel> = ViewModelLazy(
        viewModelClass = NoticeViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = WorkerViewModelFactoryProvider(this),
        extrasProducer = { defaultViewModelCreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access here creates the view model and its remote-config worker;
        // IgnoreConfigCallback discards the response.
        RemoteConfigWorker.fetchConfig(viewModelLazy.value.remoteConfigWorkerLazy.value, this, IgnoreConfigCallback)
    }
}
