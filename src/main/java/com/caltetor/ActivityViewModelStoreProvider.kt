/*
 * Hands out the hosting activity's ViewModelStore, so view models requested through it are shared
 * with that activity.
 */
package com.caltetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
