/*
 * Subclasses share the same b through the copy constructor, so nothing is copied.
 */
package com.google.android.api3;

import androidx.room.t0;

/**
 * A raw answer of the API: one JSON object, held in b.
 */
public class c {
  public final t0 b;

  public c(t0 b) {
    this.b = b;
  }

  public c(c res) {
    this(res.b);
  }
}
