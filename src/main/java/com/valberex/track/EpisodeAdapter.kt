/*
 * Renders each episode t0 as a text row and highlights the row whose id equals
 * fragment.moviesObj's "recentEpId".
 */
package com.valberex.track

import android.text.Html
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1

class EpisodeAdapter(val fragment: TrackFragment) : BaseQuickAdapter<t0, BaseViewHolder>(R.layout.epi) {
    override fun convert(holder: BaseViewHolder, item: t0) {
        // The null check stops an episode with no id from matching a movie with no recentEpId,
        // because null == null is true in Kotlin.
        if (o1.p(item.a, "id") != null &&
            o1.p(fragment.moviesObj.a, "recentEpId") == o1.p(item.a, "id")
        ) {
            holder.setBackgroundResource(R.id.text_view, R.color.epItemBackgroundH)

            // If o1.r(item) is null, toString() on the null result gives "null", so the row reads
            // "null(recent)".
            holder.setText(
                R.id.text_view,
                o1.r(item)
                    ?.let { Html.fromHtml(it) }.toString() + "(recent)"
            )
        } else {
            // Holders are recycled, so the plain background must be set again here, or a reused
            // row keeps the highlight.
            holder.setBackgroundResource(R.id.text_view, R.color.epItemBackground)
            holder.setText(
                R.id.text_view,
                o1.r(item)?.let { Html.fromHtml(it) }
            )
        }
    }
}
