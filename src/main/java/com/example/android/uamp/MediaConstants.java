package com.example.android.uamp;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class MediaConstants {
  public static final PlaybackStateCompat emptyPlaybackState;
  public static final MediaMetadataCompat emptyMetadata;

  static  {
    android.support.v4.media.session.l0 stateBuilder = new android.support.v4.media.session.l0();
    // Read once when the class loads, so the empty state keeps that timestamp for the whole
    // process.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    stateBuilder.b = 0;
    stateBuilder.c = 0L;
    stateBuilder.i = elapsedRealtime;
    stateBuilder.e = 0.0F;
    PlaybackStateCompat initialState = stateBuilder.a();
    emptyPlaybackState = initialState;
    android.support.v4.media.c0 metaBuilder = new android.support.v4.media.c0();
    // An empty media id and a zero duration stand for metadata with no item loaded.
    metaBuilder.e("android.media.metadata.MEDIA_ID", "");
    metaBuilder.c(0L, "android.media.metadata.DURATION");
    MediaMetadataCompat emptyMetaData = metaBuilder.a();
    emptyMetadata = emptyMetaData;
  }
}
