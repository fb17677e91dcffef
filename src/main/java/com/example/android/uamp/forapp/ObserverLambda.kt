/*
 * Holds an owner and an action code, but onChanged ignores every launcher it receives, null
 * included, so observing has no effect.
 */
package com.example.android.uamp.forapp

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer

/**
 * Observes the permission launcher for its owner; [action] says what the owner asked for.
 */
class ObserverLambda(private val owner: Any, private val action: Int) : Observer<ActivityResultLauncher<Array<String>>?> {
    override fun onChanged(value: ActivityResultLauncher<Array<String>>?) {}
}
