/*
 * Handles the reply to WebPlayerActivity.loadEpisodeData. On success it stops the refresh spinner,
 * shows the episode title and subtitle, resizes the grid to the reported span count and replaces
 * the adapter's list with the sources. It then calls loadSource with the first source, which
 * starts a second request answered by SourceLoadHandler. On failure it only stops the spinner.
 */
package com.valberex.web

import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.t0
import com.valberex.common.EpMetadata
import com.valberex.databinding.ActivityWebPlayerBinding
import com.google.android.api3.f0
import com.google.android.api3.m0

/**
 * Handles the response from the [com.valberex.common.EpMetadataWorker].
 */
class EpisodeMetadataHandler(private val activity: WebPlayerActivity) : f0 {

    /**
     * Called when episode metadata is successfully fetched.
     * Updates the UI with the metadata and triggers loading of the first video source.
     *
     * @param sender The worker sender.
     * @param response The [EpMetadata] result.
     */
    override fun a(sender: m0, response: Any) {
        val result = response as EpMetadata

        run {
            WebPlayerActivity.requireBinding(activity).swipeRefreshLayout.isRefreshing = false
            (activity.binding!! as ActivityWebPlayerBinding).apply {
                textView.text = "Episode: ${result.title}"
                textViewSub.text = result.subText

                (recycleView.layoutManager as GridLayoutManager).spanCount = result.spanCount
                activity.episodeAdapter.setList(result.sources.toMutableList() as MutableList<t0>)
            }

            // first() throws NoSuchElementException when sources is empty. loadSource turns the
            // spinner back on until the source reply arrives.
            activity.loadSource(result.sources.first() as t0)
        }
    }

    /**
     * Called when an error occurs while fetching episode metadata.
     * Hides the swipe-to-refresh indicator.
     *
     * @param sender The worker sender.
     * @param exception The error that occurred.
     */
    override fun b(sender: m0, exception: Exception) {
        WebPlayerActivity.requireBinding(activity).swipeRefreshLayout.isRefreshing = false
    }
}
