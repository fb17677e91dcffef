/*
 * A single shared, nullable list; null means no list has been set.
 */
package com.google.android.api3.dialog

import android.app.Dialog

/** The API's open dialogs, dropped when the main screen goes. */
object OpenDialogs {
    @JvmField
    var dialogs: MutableList<Dialog>? = null
}
