/*
 * Base for binding fragments that share the activity's NoticeViewModel: the lazy looks it up in
 * the activity's store, so fragments get the instance the activity already holds, such as the one
 * WorkerBaseActivity creates in onCreate.
 */
package com.caltetor

import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding

abstract class BindingViewModelFragment<Binding : ViewBinding> : BindingFragment<Binding>() {
    val viewModel: ViewModelLazy<NoticeViewModel> = ViewModelLazy(
        viewModelClass = NoticeViewModel::class,
        storeProducer = ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this),
        extrasProducer = ActivityCreationExtrasProvider(null, this),
    )
}
