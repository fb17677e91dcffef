/*
 * Fills the playing screen from an EpMetadata result: it renders the title and subtitle as HTML,
 * puts the source list into the adapter, then selects the first source; on failure, or when there
 * are no sources, it stops the refresh spinner.
 */
package com.valberex.play

import android.text.Html
import androidx.room.t0
import com.valberex.common.EpMetadata
import com.google.android.api3.f0
import com.google.android.api3.m0

class DetailListener(private val activity: PlayingActivity) : f0 {
    override fun a(sender: m0, result: Any?) {
        val detail = result as EpMetadata
        activity.binding.textViewTitle.text = detail.title?.let { Html.fromHtml(it) }
        activity.binding.textViewSection1.text = detail.subText?.let { Html.fromHtml(it) }
        // toMutableList copies, so the adapter's list is separate from detail.sources; null
        // sources give the adapter a null list.
        val tracks = detail.sources?.toMutableList()
        activity.adapter.setList(tracks as MutableList<t0>?)
        val track = detail.sources?.firstOrNull() as t0?
        if (track != null) {
            PlayingActivity.selectSource(activity, track)
        } else {
            activity.binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun b(sender: m0, exception: Exception) {
        activity.binding.swipeRefreshLayout.isRefreshing = false
    }
}
