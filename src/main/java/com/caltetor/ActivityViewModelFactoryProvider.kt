/*
 * Returns the hosting activity's default view-model factory, so fragment lookups go through the
 * activity; requireActivity throws if the fragment is detached.
 */
package com.caltetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
