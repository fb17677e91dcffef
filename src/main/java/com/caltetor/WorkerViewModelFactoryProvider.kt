/*
 * Builds a WorkerViewModelFactory from the activity's current workerId each time ViewModelLazy
 * asks for a factory.
 */
package com.caltetor

class WorkerViewModelFactoryProvider(
    private val activity: WorkerBaseActivity<*>,
) : () -> WorkerViewModelFactory {
    override fun invoke(): WorkerViewModelFactory {
        return WorkerViewModelFactory(activity.workerId)
    }
}
