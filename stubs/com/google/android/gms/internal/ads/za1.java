// Stand-in for a minified AdMob value pair (AdMob can't be had): the value l11 selects (a) and the shared qg0 (b).
package com.google.android.gms.internal.ads;

public final class za1 {
  public final Object a;
  public final qg0 b;

  public za1(Object a, qg0 b) {
    this.a = a;
    this.b = b;
  }
}
