package com.google.android.thecore

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.example.android.uamp.forapp.ObserverLambda

class PermissionRequester(
    permissions: Array<String>,
    pShouldProvideRationale: (permission: String) -> Boolean
) {

    companion object {
        @JvmStatic
        private val launcher = MutableLiveData<ActivityResultLauncher<Array<String>>?>(null)
    }

    /**
     * Each instance passes an ObserverLambda bound to itself to launcher.observeForever. The constructor
     * parameters are not kept.
     */
    init {
        val callback = ObserverLambda(this, 2)
        launcher.observeForever(callback)
    }

}
