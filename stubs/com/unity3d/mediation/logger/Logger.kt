// Stand-in for the Unity mediation SDK's logger (the SDK can't be had): writes to the Android log.
package com.unity3d.mediation.logger

import android.util.Log

object Logger {
    fun info(message: String) {
        Log.i("UnityMediation", message)
    }

    fun error(message: String, e: Throwable) {
        Log.e("UnityMediation", message, e)
    }
}
