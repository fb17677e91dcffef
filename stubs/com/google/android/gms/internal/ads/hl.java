// Stand-in for a minified AdMob hasher base (AdMob can't be had): a() gives the MD5 digest (made once, null when the
// platform has none); a is the lock around its use.
package com.google.android.gms.internal.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class hl {
  public static final Object a = new Object();
  private MessageDigest digest;

  public final MessageDigest a() {
    synchronized (a) {
      if (digest == null) {
        try {
          digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
          return null;
        }
      }
      return digest;
    }
  }
}
