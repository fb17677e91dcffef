/*
 * Runs one of two click actions picked by the action code; any other code makes the click do
 * nothing.
 */
package com

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Action 5 closes the given activity; action 4 writes a mail to the given address.
 */
class CloseClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Action 4 puts target's string form after mailto:, so target must be the address
            // itself.
            4 -> v.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$target")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            5 -> (target as Activity).finish()
        }
    }
}
