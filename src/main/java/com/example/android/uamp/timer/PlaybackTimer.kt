package com.example.android.uamp.timer

/**
 * The service's playback timer; the service only loads it.
 */
object PlaybackTimer
