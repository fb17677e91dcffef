// Stand-in for a minified helper of the shrunk build (not in AndroidX): reads the object wrapper binder out of a
// binder call's reply (null when none), then recycles the reply.
package androidx.sqlite.db;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.b;

public final class i {
  private i() {
  }

  public static b i(Parcel reply) {
    IBinder binder = reply.readStrongBinder();
    reply.recycle();
    return binder == null ? null : () -> binder;
  }
}
