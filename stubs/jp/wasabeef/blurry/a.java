// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: blurs a bitmap.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;

public final class a {
  private a() {
  }

  public static Bitmap a(Context context, Bitmap source, b factor) {
    return Blur.of(context, source, factor.factor());
  }
}
