/*
 * Returns MusicService.playlist itself rather than a copy, so any edits are shared.
 */
package com.example.android.uamp

/**
 * Gives the service its music: the shared playlist.
 */
class MusicProviderInitializer(private val service: MusicService) : () -> ArrayList<Any> {
    override fun invoke() = MusicService.playlist
}
