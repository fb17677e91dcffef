/*
 * Builds two shared placeholders once, at class load: a playback state and a metadata object that
 * carry no real media.
 */
package com.example.android.uamp;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class MediaConstants {
  public static final PlaybackStateCompat emptyPlaybackState;
  public static final MediaMetadataCompat emptyMetadata;

  static  {
    PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The state, position and speed are all 0, with the current elapsed realtime as the update
    // time.
    stateBuilder.setState(0, 0L, 0.0F, elapsedRealtime);
    PlaybackStateCompat initialState = stateBuilder.build();
    emptyPlaybackState = initialState;
    MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder();
    // The metadata has an empty media ID and zero duration, so readers of those keys get a value
    // and not a missing key.
    metaBuilder.putString("android.media.metadata.MEDIA_ID", "");
    metaBuilder.putLong("android.media.metadata.DURATION", 0L);
    MediaMetadataCompat emptyMetaData = metaBuilder.build();
    emptyMetadata = emptyMetaData;
  }
}
