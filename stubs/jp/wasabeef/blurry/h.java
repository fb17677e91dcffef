// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: a bitmap to blur, and whether to blur it in the background.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;

public final class h {
  public final Context a;
  public final Bitmap b;
  public final b c;
  public final boolean d;

  public h(Context context, Bitmap bitmap, b factor, boolean async) {
    a = context;
    b = bitmap;
    c = factor;
    d = async;
  }
}
