// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: a blur's context and settings.
package jp.wasabeef.blurry;

import android.content.Context;

public final class i {
  public final Context b;
  public final b c = new b();

  public i(Context context) {
    b = context;
  }
}
