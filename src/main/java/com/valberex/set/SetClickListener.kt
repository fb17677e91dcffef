/*
 * Handles three settings rows, chosen by action. Value 0 opens this app's store page. Value 1
 * shares a store link through a chooser. Any other value shows an about dialog with the app name
 * and version from AppState.
 */
package com.valberex.set

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.AppState
import com.google.android.thecore.UrlOpener

class SetClickListener(
    private val fragment: SetFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The package name comes from the context, so the store page is always the running
                // app's own page.
                val activity = fragment.requireContext()
                val packageName = activity.packageName
                UrlOpener.openPlayStore(activity, packageName, null)
            }
            1 -> {
                val activity = fragment.requireActivity()
                // The shared text is a store URL built from the package name, for example the base
                // link followed by this app's id.
                val share = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, share)
                sharingIntent.type = "text/plain"
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // createChooser asks the user to pick a target each time, and its title carries
                // the app name.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via ${AppState.pkInfo.appName}"))
            }
            else -> {
                // Any action other than 0 or 1, including 2, lands here.
                val activity = fragment.requireContext()
                MaterialDialog(activity).apply {
                    message(text = "${AppState.pkInfo.appName}\nVersion: ${AppState.pkInfo.version}")
                    positiveButton(android.R.string.ok)
                    show()
                }
            }
        }
    }
}
