// Stand-in for a minified Play services parcel helper of the shrunk build (not in play-services-basement): writes an
// interface's binder (or null) into a parcel.
package com.google.android.gms.internal.common;

import android.os.IInterface;
import android.os.Parcel;

public final class c {
  private c() {
  }

  public static void c(Parcel parcel, IInterface value) {
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
