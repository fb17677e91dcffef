package com.google.android.api3.notice

import android.app.Activity
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.UrlOpener

/** The notice's positive button: opens its link, if it has one. */
class b(private val notice: d, private val activity: Activity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        notice.d?.let { UrlOpener.openUrl(activity, Uri.parse(it)) }
    }
}
