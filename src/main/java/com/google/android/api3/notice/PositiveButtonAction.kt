/*
 * The dialog argument is ignored. When the notice has a positive link, that text is parsed as a
 * Uri and opened through UrlOpener; otherwise the click does nothing.
 */
package com.google.android.api3.notice

import android.app.Activity
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.UrlOpener

/** The notice's positive button: opens its link, if it has one. */
class PositiveButtonAction(private val notice: Notice, private val activity: Activity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        notice.positiveLink?.let { UrlOpener.openUrl(activity, Uri.parse(it)) }
    }
}
