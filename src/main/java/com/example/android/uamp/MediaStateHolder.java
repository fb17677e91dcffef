package com.example.android.uamp;

import androidx.lifecycle.y0;

import java.util.HashMap;

public final class MediaStateHolder {
  public static final MediaStateHolder instance = new MediaStateHolder();
  public static final HashMap cache = new HashMap();
  public static final y0 stateLiveData = new y0(new kotlin.o(
          kotlin.collections.k0.a, kotlin.collections.k0.a));

  /**
   * Empties the cache and sets the live data back to the same value it started with.
   */
  public static void reset() {
    cache.clear();
    stateLiveData.k(new kotlin.o(kotlin.collections.k0.a, kotlin.collections.k0.a));
  }

  private MediaStateHolder() {
  }
}
