package com.google.android.api3.notice

/** A notice: title, message, the positive button's text and link, the optional second button's text and link. */
class Notice(
    val title: String,
    val message: String?,
    val positiveText: String,
    val positiveLink: String?,
    val negativeText: String?,
    val negativeLink: String?
)
