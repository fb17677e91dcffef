// Stand-in for a minified helper class of the shrunk build (not part of Play's app-update library): hands each
// call on to the AndroidX public API it stood for (navigation and lifecycle scope).
package com.google.android.play.core.appupdate

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

object d {
    class Navigator(val controller: NavController) {
        fun l(resId: Int, navOptions: NavOptions?, args: Bundle?) = controller.navigate(resId, args, navOptions)
    }

    @JvmStatic fun r(fragment: Fragment) = Navigator(NavHostFragment.findNavController(fragment))

    @JvmStatic fun w(owner: LifecycleOwner) = owner.lifecycleScope
}
