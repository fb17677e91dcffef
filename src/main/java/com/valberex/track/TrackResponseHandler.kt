/*
 * Receives the outcome of a track detail request for a TrackFragment. On success it casts the
 * response to TrackDetailResponse and fills the fragment's binding with the span count, episode
 * list, blurred cover image, title and description. On success or failure it then stops the
 * swipe-refresh spinner.
 */
package com.valberex.track

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.api3.f0
import com.google.android.api3.m0

class TrackResponseHandler(private val fragment: TrackFragment) : f0 {
    override fun a(sender: m0, response: Any) {
        val track = response as TrackDetailResponse
        run {
            TrackFragment.bindingOf(fragment).apply {
                (recycleView.layoutManager as GridLayoutManager).spanCount = track.spanCount
                // If episodes is null, setList receives null.
                fragment.episodeAdapter.setList(track.episodes?.toMutableList())
                
                imageView.apply {
                    val request = Glide.with(this).asBitmap().load(track.image)
                    // Glide loads the image as a bitmap and hands it to BlurredBitmapTarget,
                    // together with this view and the fragment.
                    request.into(BlurredBitmapTarget(this, fragment))
                }

                textViewTitle.text = track.title
                textViewDes.text = track.description
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun b(sender: m0, exception: Exception) {
        TrackFragment.bindingOf(fragment).swipeRefreshLayout.isRefreshing = false
    }
}
