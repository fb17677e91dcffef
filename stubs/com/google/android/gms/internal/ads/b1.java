// Stand-in for a minified AdMob extractor input interface (AdMob can't be had): the calls l1 forwards.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface b1 {
  void d(int count);

  int c(int offset, int length, byte[] buffer) throws IOException;

  void i(int offset, int length, byte[] buffer);

  void h(int offset, int length, byte[] buffer);

  void e(int count);

  boolean f(byte[] buffer, int offset, int length, boolean flag);

  boolean g(byte[] buffer, int offset, int length, boolean flag);

  void zzj();

  long zzd();

  long zze();

  long zzf();
}
