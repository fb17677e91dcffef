// Stand-in for a minified AdMob flag (AdMob can't be had): a flag with its default value b.
package com.google.android.gms.internal.ads;

public class hr {
  public final Object b;

  public hr(Object defaultValue) {
    this.b = defaultValue;
  }
}
