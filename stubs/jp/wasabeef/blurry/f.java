// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: a background blur that shows its result on the main thread.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
  public static final ExecutorService e = Executors.newCachedThreadPool();

  final Context context;
  final Bitmap source;
  final b factor;
  final g callback;

  public f(Context context, Bitmap source, b factor, g callback) {
    this.context = context;
    this.source = source;
    this.factor = factor;
    this.callback = callback;
  }

  void run() {
    Bitmap blurred = a.a(context, source, factor);
    new Handler(Looper.getMainLooper()).post(() -> callback.done(blurred));
  }
}
