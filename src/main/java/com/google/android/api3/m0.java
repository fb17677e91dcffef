/*
 * Carries one OkHttp call to main-thread listeners. finish posts each result to the main looper,
 * wraps it through the worker's d(c) and marks the request done. It then notifies a snapshot of
 * the listeners, and later listeners get the stored result at once.
 */
package com.google.android.api3;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.room.t0;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request of a worker. Listeners hear its end on the main thread; b() cancels it.
 */
public class m0 implements Callback {
  private static final Handler main = new Handler(Looper.getMainLooper());

  final Worker<?> worker;
  Call call;
  /** The last response; kept after cancelling. */
  public c e;
  private Exception error;
  private boolean done;
  private boolean cancelled;
  private final List<f0> listeners = new ArrayList<>();

  m0(Worker<?> worker) {
    this.worker = worker;
  }

  /** Adds a listener; one added after the end hears it at once. */
  public m0 d(f0 listener) {
    // After cancelling, nothing is delivered any more, so a new listener is not even stored.
    if (cancelled) return this;
    listeners.add(listener);
    if (done) deliver(listener);
    return this;
  }

  /** Cancels: a late answer reaches no one. */
  public void b() {
    cancelled = true;
    listeners.clear();
    if (call != null) call.cancel();
  }

  /** Cancels this request when the lifecycle is destroyed. */
  public m0 attach(Lifecycle lifecycle) {
    lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) b();
    });
    return this;
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException exception) {
    finish(null, exception);
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    try (Response r = response) {
      if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
      // A non-2xx status, a body that is not JSON, or JSON that is not an object each end in
      // finish with an exception.
      finish(new t0(JsonParser.parseString(r.body().string()).getAsJsonObject()), null);
    } catch (Exception exception) {
      finish(null, exception);
    }
  }

  private void finish(t0 answer, Exception failure) {
    main.post(() -> {
      // Checked on the main thread, so a cancel made there before this runs always wins.
      if (cancelled) return;
      error = failure;
      if (answer != null) {
        try {
          // A throwing d(c) turns the success into a failure, and e keeps its earlier value.
          e = worker.d(new c(answer));
        } catch (Exception exception) {
          error = exception;
        }
      }
      done = true;
      // Looping over a copy lets a listener add another listener or cancel during delivery without
      // breaking the loop.
      for (f0 listener : new ArrayList<>(listeners)) deliver(listener);
    });
  }

  private void deliver(f0 listener) {
    if (error != null) listener.b(this, error);
    else listener.a(this, e);
  }
}
