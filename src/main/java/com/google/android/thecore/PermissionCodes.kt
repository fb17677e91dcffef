/*
 * A compile-time constant, so its value is inlined wherever it is read.
 */
package com.google.android.thecore

/** The permission request code. */
object PermissionCodes {
    const val REQUEST_CODE = 7001
}
