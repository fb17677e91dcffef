/*
 * Emits mail on MailFlowProvider's flow for recipient, suspending until emit returns.
 */
package com.google.android.thecore

suspend fun sendMail(recipient: String, mail: Mail) {
    MailFlowProvider[recipient].emit(mail)
}
