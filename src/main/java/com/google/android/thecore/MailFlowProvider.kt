/*
 * Keeps one MutableSharedFlow per recipient, made on first request and never removed, so sender
 * and collector meet on the same flow.
 */
package com.google.android.thecore

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One mail flow per recipient; sendMail emits into it and the recipient collects it.
 */
object MailFlowProvider {
    private val flows = HashMap<String, MutableSharedFlow<Mail>>()

    /**
     * The lock stops two first requests for a name from making two flows. With default settings
     * nothing is replayed, so mail emitted before anyone collects is lost.
     */
    @Synchronized
    operator fun get(recipient: String): MutableSharedFlow<Mail> = flows.getOrPut(recipient) { MutableSharedFlow() }
}
