// Stand-in for the shrunk build's minified names of ExoPlayer 2.19's Player.Listener and the types its callbacks
// take: the callbacks under their short names, each a no-op by default; those the app's screens fill in (G, c, l)
// are handed on from ExoPlayer's own.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.video.h0

typealias h2 = MediaItem
typealias e3 = PlaybackParameters
typealias w = PlaybackException
typealias j4 = Tracks
typealias h3 = Player.Commands
typealias v = DeviceInfo
typealias k3 = Player.PositionInfo
typealias k2 = MediaMetadata
typealias l3 = Player
typealias i3 = Player.Events

interface j3 : Player.Listener {
    fun a(value: Int) {}
    fun A(value: h2, reason: Int) {}
    fun B(value: Boolean) {}
    fun C(value: List<*>) {}
    fun D(index: Int, value: Boolean) {}
    fun E(value: w) {}
    fun F() {}
    fun G(videoSize: h0) {}
    fun I(value: com.google.android.exoplayer2.trackselection.b0) {}
    fun J(first: Int, second: Int) {}
    fun K(value: e3) {}
    fun c(error: w) {}
    fun d(value: j4) {}
    fun f(value: Boolean) {}
    fun h(value: h3) {}
    fun j(index: Int, value: Boolean) {}
    fun l(state: Int) {}
    fun m(value: com.google.android.exoplayer2.text.e) {}
    fun n(value: v) {}
    fun o(value: Int, before: k3, after: k3) {}
    fun p(value: k2) {}
    fun q(value: Boolean) {}
    fun Q(value: Boolean) {}
    fun r(value: com.google.android.exoplayer2.metadata.c) {}
    fun s(first: l3, second: i3) {}
    fun t(index: Int, value: Boolean) {}
    fun u(value: Int) {}
    fun v(value: Int) {}
    fun x() {}
    fun z() {}

    override fun onVideoSizeChanged(videoSize: h0) = G(videoSize)

    override fun onPlayerError(error: w) = c(error)

    override fun onPlaybackStateChanged(playbackState: Int) = l(playbackState)
}
