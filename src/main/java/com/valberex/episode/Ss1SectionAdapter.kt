/*
 * Binds each section row of adapter_layout_section to a title and a nested horizontal
 * RecyclerView. That list's dimensionRatio comes from the section's "hRatio" value, and its rows
 * are the section's "items", shown by an Ss1ItemAdapter whose clicks go to
 * Ss1RefreshClickListener.
 */
package com.valberex.episode

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.consent_sdk.o1
import kotlinx.coroutines.n0

class Ss1SectionAdapter(
    val fragment: Ss1Fragment
) :
    BaseQuickAdapter<t0, BaseViewHolder>(R.layout.adapter_layout_section) {
    init {
        addChildClickViewIds(R.id.image_view_more)
    }

    override fun convert(holder: BaseViewHolder, item: t0) {
        holder.setText(R.id.text_view, o1.r(item))
        with(holder.getView<RecyclerView>(R.id.recycler_view)) {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                val data = item.a
                dimensionRatio = n0.i(data, "hRatio")
            }
            layoutManager = LinearLayoutManager(
                fragment.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A new Ss1ItemAdapter and listener are made on every bind. A recycled row therefore
            // drops the cards of the section it showed before and shows only this section's items.
            adapter = Ss1ItemAdapter(this@Ss1SectionAdapter).apply {
                setOnItemClickListener(Ss1RefreshClickListener(fragment))
                setList(o1.k(item, "items")?.toMutableList())
            }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
