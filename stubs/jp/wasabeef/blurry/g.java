// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: shows a blurred bitmap in its view.
package jp.wasabeef.blurry;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class g {
  private final h composer;
  private final ImageView target;

  public g(h composer, ImageView target) {
    this.composer = composer;
    this.target = target;
  }

  void done(Bitmap bitmap) {
    target.setImageDrawable(new BitmapDrawable(composer.a.getResources(), bitmap));
  }
}
