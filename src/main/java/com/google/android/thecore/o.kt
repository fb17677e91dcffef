package com.google.android.thecore

import androidx.lifecycle.MutableLiveData

/** The permission results: request code, and null or the failure. */
object o {
    @JvmField
    val b = MutableLiveData<Pair<Int, Exception?>>()
}
