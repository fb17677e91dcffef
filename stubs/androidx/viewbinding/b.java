// Stand-in for a minified name of AndroidX viewbinding in the shrunk build: finds a bound child view.
package androidx.viewbinding;

import android.view.View;

public final class b {
  private b() {
  }

  public static <T extends View> T a(int id, View rootView) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
