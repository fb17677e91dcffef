// Stand-in for a minified AdMob checks helper (AdMob can't be had): C3 rejects null.
package com.google.android.gms.internal.ads;

public final class b0 {
  private b0() {
  }

  public static void C3(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }
}
