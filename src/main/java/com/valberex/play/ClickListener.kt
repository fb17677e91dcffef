/*
 * Handles clicks for several screens in one View.OnClickListener: requestId picks a branch, and
 * each branch casts any and data to the pair it expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. The branches open a mark link, show a notice
 * dialog, run a snackbar action, call x6.i, or pass a RecyclerView click to a FastAdapter click
 * hook.
 */
package com.valberex.play

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valberex.set.SetFragment
import com.cartoontv.cartoononline.hd.R
import com.google.android.material.snackbar.Snackbar
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.api3.notice.NoticeResponse
import com.google.android.thecore.UrlOpener
import com.google.android.thecore.w
import com.ironsource.x6
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

/**
 * Shared click listener; [requestId] selects what a click does with [any] and [data].
 */
class ClickListener (private val any: Any, private val requestId: Int, private val data: Any)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        when (requestId) {
            0 -> {
                // Opens the link behind the mark image
                val response = any as PlayResponse
                val activity = data as PlayingActivity
                // A null markLink makes the click do nothing.
                response.markLink?.let {
                    UrlOpener.openUrl(activity, it)
                }
            }
            1 -> {
                // Shows the notice as a dialog with its buttons
                val fragment = any as SetFragment
                val res = data as NoticeResponse
                // The dialog is built only when w.b yields an activity and the response carries a
                // notice; otherwise the click is ignored.
                val activity = w.b(fragment)
                if (activity != null) {
                    val notice = res.notice
                    if (notice != null) {
                        val dialog = MaterialDialog(activity)
                        dialog.title(text = notice.title)
                        dialog.message(text = notice.message)
                        // Both button actions get the same notice and activity that the dialog was
                        // built from.
                        val positiveAction = com.google.android.api3.notice.PositiveButtonAction(notice, activity)
                        dialog.positiveButton(text = notice.positiveText, click = positiveAction)
                        // The second button is added only when notice.negativeText is non-null.
                        notice.negativeText?.let {
                            dialog.negativeButton(text = it, click = com.google.android.api3.notice.NegativeButtonAction(notice, activity))
                        }
                        dialog.show()
                    }
                }
            }
            2 -> {
                // Snackbar action: runs the listener, then dismisses the snackbar
                val snackbar = any as Snackbar
                val listener = data as View.OnClickListener
                // The wrapped listener runs first with the clicked view, and the snackbar is
                // dismissed only after it returns; if the listener throws, the snackbar stays.
                listener.onClick(v)
                snackbar.dismiss()
            }
            3 -> {
                val x6 = any as x6
                val viewName = data as x6.b
                // Nothing happens when x6.i is null.
                x6.i?.a(viewName)
            }
            else -> {
                // Every requestId other than 0 to 3, negative ones included, ends up here, with
                // any as a view holder and data as a FastAdapter event hook.
                val viewHolder = any as RecyclerView.ViewHolder
                val eventHook = data as com.mikepenz.fastadapter.listeners.EventHook<*>
                @Suppress("UNCHECKED_CAST")
                val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
                // The click is dropped silently when the item view has no FastAdapter tag, the
                // holder has no adapter position (for example while it is being removed), or no
                // item is found for it.
                if (fastAdapter != null) {
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item: IItem<*>? = FastAdapter.getHolderAdapterItem(viewHolder)
                        if (item != null) {
                            @Suppress("UNCHECKED_CAST")
                            val clickHook = eventHook as com.mikepenz.fastadapter.listeners.ClickEventHook<IItem<*>>
                            // v must be non-null here; a null view throws NullPointerException
                            // before the hook runs.
                            clickHook.onClick(v!!, position, fastAdapter, item)
                        }
                    }
                }
            }
        }
    }
}
