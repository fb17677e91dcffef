/*
 * Callback interface with the single method onEvent, which receives a payload of type c.
 */
package com.google.android.ad.callback;

public interface AoaListener {
  void onEvent(c payload);
}
