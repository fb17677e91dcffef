/*
 * One process-wide LiveData: an observer that starts later still gets the latest pair posted.
 */
package com.google.android.thecore

import androidx.lifecycle.MutableLiveData

/** The permission results: request code, and null or the failure. */
object PermissionResults {
    @JvmField
    val results = MutableLiveData<Pair<Int, Exception?>>()
}
