package com.valberex.play

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.f3
import com.valberex.set.SetFragment
import com.cartoontv.cartoononline.hd.R
import com.google.android.material.snackbar.v
import com.google.android.thecore.q
import com.google.android.thecore.w
import com.ironsource.x6
import com.mikepenz.fastadapter.i
import com.mikepenz.fastadapter.t

/**
 * Shared click listener; [requestId] selects what a click does with [any] and [data].
 */
class ClickListener (private val any: Any, private val requestId: Int, private val data: Any)
    : View.OnClickListener {
    /**
     * Each requestId expects a fixed pair of types for any and data; a mismatched pair throws
     * ClassCastException on click, not at construction.
     */
    override fun onClick(v: View?) {
        when (requestId) {
            0 -> {
                // Opens the link behind the mark image
                val response = any as PlayResponse
                val activity = data as PlayingActivity
                // A response without a mark link makes the click do nothing.
                response.markLink?.let {
                    q.a(activity, it)
                }
            }
            1 -> {
                // Shows the notice as a dialog with its buttons
                val fragment = any as SetFragment
                val res = data as com.google.android.api3.notice.e
                val activity = w.b(fragment)
                // No dialog is shown when the fragment yields no activity or the response carries
                // no notice.
                if (activity != null) {
                    val notice = res.f
                    if (notice != null) {
                        val dialog = com.afollestad.materialdialogs.g(activity)
                        com.afollestad.materialdialogs.g.e(dialog, notice.a)
                        com.afollestad.materialdialogs.g.b(dialog, notice.b)
                        val positiveAction = com.google.android.api3.notice.b(notice, activity)
                        com.afollestad.materialdialogs.g.d(dialog, null, notice.c, positiveAction, 1)
                        // The second button is added only when notice.e is non-null.
                        notice.e?.let {
                            com.afollestad.materialdialogs.g.c(dialog, it, com.google.android.api3.notice.c(notice, activity))
                        }
                        dialog.show()
                    }
                }
            }
            2 -> {
                // Snackbar action: runs the listener, then dismisses the snackbar
                val snackbar = any as v
                val listener = data as View.OnClickListener
                listener.onClick(v)
                snackbar.b(1)
            }
            3 -> {
                val x6 = any as x6
                val viewName = data as x6.b
                x6.i?.a(viewName)
            }
            else -> {
                val viewHolder = any as f3
                val eventHook = data as com.mikepenz.fastadapter.listeners.c<*>
                @Suppress("UNCHECKED_CAST")
                val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? i<t<*>>
                if (fastAdapter != null) {
                    val position = viewHolder.adapterPosition
                    // NO_POSITION occurs while the holder is being removed or awaiting layout, so
                    // the click is dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        val item: t<*>? = com.mikepenz.fastadapter.b.b(viewHolder)
                        if (item != null) {
                            @Suppress("UNCHECKED_CAST")
                            val clickHook = eventHook as com.mikepenz.fastadapter.listeners.a<t<*>>
                            // Throws if onClick is called with a null view.
                            clickHook.c(v!!, position, fastAdapter, item)
                        }
                    }
                }
            }
        }
    }
}
