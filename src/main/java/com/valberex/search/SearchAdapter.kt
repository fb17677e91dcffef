/*
 * Binds search result items of type t0 into rows of a quick adapter that supports load-more. Each
 * row shows the text from o1.r rendered as HTML, and an image loaded from the item's "image" value
 * read through n0.i.
 */
package com.valberex.search

import android.text.Html
import android.widget.ImageView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.n0

class SearchAdapter(
    fragment: SearchFragment,
) : BaseQuickAdapter<t0, BaseViewHolder>(R.layout.adapter_layout_ep_s),
    LoadMoreModule {

    init {
        // Registers the more icon for child clicks, so taps on it reach the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.image_view_more)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: t0,
    ) {
        // When o1.r returns null, the text is set to null and the row shows no text.
        holder.setText(R.id.text_view, o1.r(item)?.let { Html.fromHtml(it) })

        com.bumptech.glide.ImageLoader.load(holder.getView<ImageView>(R.id.image_view), n0.i(item.a, "image"))
    }

    /**
     * Supplies the module behind loadMoreModule, which the callbacks use to mark pages as
     * complete, ended or failed.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
