/*
 * player is read from the service on each access and never cached here.
 */
package com.example.android.uamp

import android.os.Binder

/**
 * Handed to a bind with action GET_PLAYER: gives the binding client the service's player.
 */
class PlayerBinder(val service: MusicService) : Binder() {
    val player get() = service.player
}
