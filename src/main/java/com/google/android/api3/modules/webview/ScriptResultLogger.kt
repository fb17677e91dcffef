/*
 * Logs each result under the WebScript tag as the step number, a colon and the value; a null
 * result prints as null.
 */
package com.google.android.api3.modules.webview

import android.util.Log
import android.webkit.ValueCallback

/** Hears a page script's result; [step] names the script (1 start, 2 stop). */
class ScriptResultLogger(private val step: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Log.d("WebScript", "$step: $value")
    }
}
