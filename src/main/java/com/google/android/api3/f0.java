/*
 * deliver calls exactly one of these per listener, and calls b when an error was recorded.
 */
package com.google.android.api3;

/**
 * Hears how a request ends, on the main thread: a() with the wrapped response, b() with the failure.
 */
public interface f0 {
  void a(m0 sender, Object response);

  void b(m0 sender, Exception exception);
}
