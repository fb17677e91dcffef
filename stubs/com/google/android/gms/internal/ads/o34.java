// Stand-in for a minified AdMob provider interface (AdMob can't be had): zzb() gives the provided value.
package com.google.android.gms.internal.ads;

public interface o34 {
  Object zzb();
}
