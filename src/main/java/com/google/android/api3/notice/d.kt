package com.google.android.api3.notice

/** A notice: title, message, the positive button's text and link, the optional second button's text and link. */
class d(val a: String, val b: String?, val c: String, val d: String?, val e: String?, val f: String?)
