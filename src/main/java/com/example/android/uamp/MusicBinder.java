/*
 * Binder subclass whose constructor takes the music service but keeps no reference to it.
 */
package com.example.android.uamp;

import android.os.Binder;

public final class MusicBinder extends Binder {
  public MusicBinder(MusicService service) {
  }
}
