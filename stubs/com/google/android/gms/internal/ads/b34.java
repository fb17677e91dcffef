// Stand-in for a minified AdMob factory interface (AdMob can't be had): zzb() makes the value.
package com.google.android.gms.internal.ads;

public interface b34 {
  Object zzb();
}
