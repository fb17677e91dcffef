package com.google.android.api3.notice

import android.app.Activity
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.UrlOpener

/** The notice's second button: opens its link, if it has one. */
class c(private val notice: d, private val activity: Activity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        notice.f?.let { UrlOpener.openUrl(activity, Uri.parse(it)) }
    }
}
