/*
 * Notification listener that only stores the MusicService it is given and overrides no callbacks.
 */
package com.example.android.uamp;

public final class MusicServiceListener implements com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener {
  public final MusicService service;

  public MusicServiceListener(MusicService service) {
    this.service = service;
  }
}
