/*
 * Keeps one static cache and one LiveData holding a Pair of two lists, both empty at start, and
 * reset() restores both.
 */
package com.example.android.uamp;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class MediaStateHolder {
  public static final MediaStateHolder instance = new MediaStateHolder();
  public static final HashMap cache = new HashMap();
  public static final MutableLiveData stateLiveData = new MutableLiveData(new kotlin.Pair(
          kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()));

  public static void reset() {
    cache.clear();
    // LiveData.setValue must run on the main thread, so reset() must be called from it.
    stateLiveData.setValue(new kotlin.Pair(kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()));
  }

  private MediaStateHolder() {
  }
}
