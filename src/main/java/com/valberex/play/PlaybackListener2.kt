/*
 * Starts playback from a PlayResponse. On success it disables and stops pull-to-refresh, shows or
 * hides the mark overlay, then restarts the player on the new url with the response's headers. On
 * failure it stops the spinner and re-enables pull-to-refresh so another attempt can be made.
 */
package com.valberex.play

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cartoontv.cartoononline.hd.R
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import java.util.Collections

class PlaybackListener2(private val activity: PlayingActivity) : f0 {
    override fun a(sender: m0, result: Any?) {
        val res = result as PlayResponse
        val v = activity.binding.playerView
        activity.binding.swipeRefreshLayout.isEnabled = false
        activity.binding.swipeRefreshLayout.isRefreshing = false
        res.markImage?.let {
            val markView = v.findViewById<ImageView>(R.id.view_mark)!!
            markView.visibility = View.VISIBLE
            com.bumptech.glide.ImageLoader.load(markView, it)
            // Clicking the mark goes through ClickListener branch 0, which opens res.markLink.
            markView.setOnClickListener(ClickListener(res, 0, activity))
        } ?: also {
            val markView = v.findViewById<ImageView>(R.id.view_mark)!!
            markView.visibility = View.GONE
        }
        val player = activity.player
        val url = res.url
        val headers = res.headers
        player.apply {
            // Stopping and clearing first drops whatever was playing before the new source is set.
            stop()
            clearMediaItems()
            val item = MediaItem.fromUri(Uri.parse(url))
            val source = DefaultMediaSourceFactory(activity.dataSourceFactory).createMediaSource(item)
            // Replace the request headers sent with the stream
            val requestProperties = activity.eventLogger.requestProperties
            synchronized(requestProperties) {
                // clearAndSet removes headers left from an earlier response before adding these,
                // so stale headers are not sent.
                requestProperties.clearAndSet(headers)
            }
            val sources = Collections.singletonList(source)
            // true resets the position, so the new stream starts from its default position instead
            // of the old stream's position.
            setMediaSources(sources, true)
            prepare()
            playWhenReady = true
        }
    }

    override fun b(sender: m0, exception: Exception) {
        activity.binding.swipeRefreshLayout.isRefreshing = false
        activity.binding.swipeRefreshLayout.isEnabled = true
    }
}
