/*
 * Draws each source as a row of adapter_source, rendering o1.r's text through Html.fromHtml and
 * coloring rows by the "active" flag that PlayingActivity.selectSource sets before rebinding.
 */
package com.valberex.play

import android.text.Html
import android.widget.TextView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1

class SourceAdapter(private val playingActivity: PlayingActivity) : BaseQuickAdapter<t0, BaseViewHolder>(
    R.layout.adapter_source) {
    override fun convert(helper: BaseViewHolder, item: t0) {
        val tvServerName = helper.getView<TextView>(R.id.text_view)
        // A null from o1.r leaves the row's text empty.
        tvServerName.text = o1.r(item)?.let { Html.fromHtml(it) }
        // A missing or false "active" gives itemBackground.
        if (item.a.get("active")?.asBoolean == true) { // the active source is highlighted
            tvServerName.setBackgroundColor(playingActivity.resources.getColor(R.color.colorPrimary))
        } else {
            tvServerName.setBackgroundColor(playingActivity.resources.getColor(R.color.itemBackground))
        }
    }
}
