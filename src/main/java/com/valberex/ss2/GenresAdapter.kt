/*
 * Binds each GenresWorker.Genres item to a card in R.layout.adapter_layout_g, filling the card
 * with the item's color, rounding its corners by the item's radius and showing its title.
 */
package com.valberex.ss2

import android.util.TypedValue
import androidx.cardview.widget.CardView
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GenresAdapter(fragment: Ss2Fragment) : BaseQuickAdapter<GenresWorker.Genres, BaseViewHolder>(R.layout.adapter_layout_g) {
    override fun convert(holder: BaseViewHolder, item: GenresWorker.Genres) {
        holder.getView<CardView>(R.id.card_view).apply {
            setCardBackgroundColor(item.color)
            // item.radius is in dp and is converted to pixels with the RecyclerView's display
            // density, so 8 dp at density 2.0 gives 16 px; binding before the adapter is attached
            // throws IllegalStateException.
            radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                item.radius,
                (recyclerViewOrNull ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()"))
                    .context.resources.displayMetrics
            )
        }
        holder.setText(R.id.text_view, item.title)
    }
}
