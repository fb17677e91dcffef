package com.google.android.thecore

/** The permission request code. */
object p {
    const val a = 7001
}
