/*
 * Wraps the activity's base back-press in a function reference, so that e.j can run it later.
 */
package com.valberex.web

/**
 * Coroutine extension to handle back press logic.
 */
class BackPressCoroutine(private val activity: WebPlayerActivity) {
    /**
     * Calls the superclass's onBackPressed implementation.
     */
    operator fun invoke() {
        activity.superOnBackPressed()
    }
}
