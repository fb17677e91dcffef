/*
 * Binds each card of a section's horizontal list. The text comes from o1.r, the card's
 * dimensionRatio from n0.i with key "hRatio", and image_view is loaded through ImageLoader with
 * key "image".
 */
package com.valberex.episode

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.n0

class Ss1ItemAdapter(ss1SectionAdapter: Ss1SectionAdapter) : EpisodeAdapter(ss1SectionAdapter) {
    override fun convert(holder: BaseViewHolder, item: t0) {
        holder.setText(R.id.text_view, o1.r(item))
        (holder.getView<View>(R.id.card_view).layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                val data = item.a
                // The ratio is written into the card's existing ConstraintLayout params, so a
                // string such as "16:9" sets the card's proportion at its next layout pass.
                dimensionRatio = n0.i(data, "hRatio")
            }
        com.bumptech.glide.ImageLoader.load(holder.getView<ImageView>(R.id.image_view), n0.i(item.a, "image"))
    }
}
