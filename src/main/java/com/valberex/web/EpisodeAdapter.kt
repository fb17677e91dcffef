/*
 * Renders each episode entity into an R.layout.epi row, showing the text from o1.r and colouring
 * the row according to the entity's "active" flag.
 */
package com.valberex.web

import android.widget.TextView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1

/**
 * Adapter for displaying a list of episodes within the player UI.
 */
class EpisodeAdapter(val activity: WebPlayerActivity) :
    BaseQuickAdapter<t0, BaseViewHolder>(R.layout.epi) {

    /**
     * Binds episode data to the view holder.
     *
     * @param holder The ViewHolder to bind data to.
     * @param item The episode entity.
     */
    override fun convert(holder: BaseViewHolder, item: t0) {
        holder.getView<TextView>(R.id.text_view).apply {
            text = o1.r(item)
            // A missing "active" key counts as inactive, so the row gets the item background. Rows
            // are rebound, and their colours refreshed, when SourceLoadHandler calls
            // notifyDataSetChanged.
            val active = item.a.get("active")?.asBoolean ?: false
            if (active) {
                setBackgroundColor(activity.resources.getColor(R.color.colorPrimary))
            } else {
                setBackgroundColor(activity.resources.getColor(R.color.itemBackground))
            }
        }
    }
}
