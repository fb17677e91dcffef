/*
 * Returning false marks a command unhandled; nothing is sent to the result receiver, and the
 * player and extras are ignored.
 */
package com.example.android.uamp

import android.os.Bundle
import android.os.ResultReceiver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Custom session commands of the service: it defines none, so every command is left to the
 * connector's other receivers.
 */
class ServiceCommandReceiver(private val service: MusicService) : MediaSessionConnector.CommandReceiver {
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
}
