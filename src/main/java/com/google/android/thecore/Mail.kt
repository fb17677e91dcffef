/*
 * Message passed to sendMail; both fields are optional and default to null.
 */
package com.google.android.thecore

data class Mail(
    val type: String?=null,
    val content: Any?=null,
)
