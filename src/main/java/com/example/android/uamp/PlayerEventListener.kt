package com.example.android.uamp

import com.google.android.exoplayer2.Player

/**
 * Listens to the service's player. The playback state reaches the session through the connector
 * and the notification through its manager, so nothing more is done here.
 */
class PlayerEventListener(service: MusicService) : Player.Listener
