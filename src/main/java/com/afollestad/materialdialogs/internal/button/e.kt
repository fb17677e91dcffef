/*
 * Forwards each click to the layout's dialog, reporting the action button this listener was built
 * for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.afollestad.materialdialogs.internal.button

import android.view.View
import com.afollestad.materialdialogs.WhichButton as l

internal class e(
  private val layout: DialogActionButtonLayout,
  private val button: l
) : View.OnClickListener {
  override fun onClick(v: View) {
    val dialog = this.layout.dialog
    dialog.onActionButtonClicked(button)
  }
}
