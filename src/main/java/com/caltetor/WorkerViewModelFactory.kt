/*
 * Creates a NoticeViewModel for the stored worker id without consulting the requested class, so it
 * serves only NoticeViewModel lookups.
 */
package com.caltetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.api3.n0

class WorkerViewModelFactory(
    private val workerId: n0,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoticeViewModel(workerId) as T
    }
}
