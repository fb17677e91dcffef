/*
 * Base for API workers: it keeps the latest request and params that e.e sets, and subclasses
 * override d(c) to wrap each raw answer.
 */
package com.google.android.api3;

import androidx.room.t0;

/**
 * Calls one named API method; each raw answer is wrapped by d(c).
 */
public class Worker<T> {
  public final n0 identifier;
  public final String name;
  /** The latest request; its e holds the last response. */
  public m0 d;
  /** The params of the latest call, asked again for the next page. */
  t0 params;

  public Worker(n0 identifier, String name) {
    this.identifier = identifier;
    this.name = name;
  }

  public c d(c res) {
    return res;
  }

  /** Stops the running request, so its answer reaches no one. */
  public void h() {
    if (d != null) {
      d.b();
    }
  }

  /**
   * Passing null params reuses the params of the last call.
   */
  public m0 e(t0 params) {
    return e.e(this, params, null, false, 0);
  }
}
