package com.valberex.track

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.e
import com.bumptech.glide.util.i
import com.google.android.api3.f0
import com.google.android.api3.m0

class TrackResponseHandler(private val fragment: TrackFragment) : f0 {
    override fun a(sender: m0, response: Any) {
        val track = response as TrackDetailResponse
        run {
            TrackFragment.binding(fragment).apply {
                (recycleView.layoutManager as GridLayoutManager).s1(track.episodeCount)
                fragment.episodeAdapter.i(track.episodes?.toMutableList())
                
                imageView.apply {
                    val request = e.a(this).r().F(track.image)
                    request.D(BlurredBitmapTarget(this, fragment), null, request, i.a)
                }

                textViewTitle.text = track.title
                textViewDes.text = track.description
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun b(sender: m0, exception: Exception) {
        TrackFragment.binding(fragment).swipeRefreshLayout.isRefreshing = false
    }
}
