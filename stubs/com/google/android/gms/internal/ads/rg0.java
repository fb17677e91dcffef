// Stand-in for a minified AdMob holder (AdMob can't be had): the shared qg0 a.
package com.google.android.gms.internal.ads;

public final class rg0 {
  public static final qg0 a = new qg0();

  private rg0() {
  }
}
