// Stand-in for a minified AdMob flag list (AdMob can't be had): the flag D7 that l11 reads, off by default.
package com.google.android.gms.internal.ads;

public final class wr {
  public static final hr D7 = new hr(Boolean.FALSE);

  private wr() {
  }
}
