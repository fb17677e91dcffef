// Stand-in for AdMob's client flag registry (AdMob can't be had): no remote flags, so each flag reads its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.hr;

public final class zzba {
  private static final zzba INSTANCE = new zzba();

  private zzba() {
  }

  public static zzba zzc() {
    return INSTANCE;
  }

  public Object a(hr flag) {
    return flag.b;
  }
}
