/*
 * Opens a fixed URL through UrlOpener when its view is clicked. The type value selects a branch,
 * but every branch makes the same openUrl call.
 */
package com.valberex.set

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.google.android.thecore.UrlOpener

class UrlClickListener(
    private val context: FragmentActivity,
    private val url: String,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                UrlOpener.openUrl(context, url.toUri())
            }
            1 -> {
                UrlOpener.openUrl(context, url.toUri())
            }
            else -> {
                UrlOpener.openUrl(context, url.toUri())
            }
        }
    }
}
