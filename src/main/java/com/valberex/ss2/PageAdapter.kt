/*
 * Shows a page's t0 rows with adapter_layout_ep. Through LoadMoreModule it gets the load-more
 * footer that PageFragment and PageLoadCallback drive.
 */
package com.valberex.ss2

import android.text.Html
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1

class PageAdapter(fragment: PageFragment) :
    BaseQuickAdapter<t0, BaseViewHolder>(R.layout.adapter_layout_ep), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.image_view_more)
    }

    override fun convert(holder: BaseViewHolder, item: t0) {
        with(o1.r(item)) {
            // The o1.r value is parsed as HTML, so "<b>Ep 1</b>" shows as a bold "Ep 1", and a
            // null value sets null text.
            holder.setText(R.id.text_view, this?.let { Html.fromHtml(it) })
        }
    }
}
