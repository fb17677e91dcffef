package com.afollestad.materialdialogs.internal.button

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.l

internal class e(
  private val layout: DialogActionButtonLayout,
  private val button: l
) : View.OnClickListener {
  override fun onClick(v: View) {
    val dialog = this.layout.getDialog()

    // Each button passes its own member of the dialog to the same call, then falls through to the
    // shared dismiss check.
    when (this.button) {
      l.POSITIVE -> {
        com.google.android.play.core.appupdate.d.K(dialog.h, dialog)
        val contentRecycler: RecyclerView? = dialog.f.getContentLayout()
            .getRecyclerView()
        if (contentRecycler != null && contentRecycler.getAdapter() != null) {
        }
      }
      l.NEGATIVE -> com.google.android.play.core.appupdate.d.K(dialog.i, dialog)
      l.NEUTRAL -> com.google.android.play.core.appupdate.d.K(dialog.j_3, dialog)
    }
    // Dismissal runs after the button's call and only when b_3 is set; otherwise the dialog stays
    // open.
    if (dialog.b_3) {
      dialog.dismiss()
    }
  }
}
