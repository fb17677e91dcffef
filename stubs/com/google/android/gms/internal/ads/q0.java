// Stand-in for a minified AdMob extractor input (AdMob can't be had): the b1 whose l and m l1 calls.
package com.google.android.gms.internal.ads;

public abstract class q0 implements b1 {
  public abstract void l(int count, boolean flag);

  public abstract void m(int count);
}
