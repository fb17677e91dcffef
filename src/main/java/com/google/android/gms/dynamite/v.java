/*
 * Client-side proxy for a binder tagged with the IDynamiteLoader descriptor. Each method takes a
 * parcel from the base class's B(), writes its arguments into it in a fixed order, and hands the
 * parcel to the base class's w with an integer code. It then converts the reply through
 * androidx.sqlite.db.i.i into a b. The four methods differ only in which arguments they write and
 * in their codes: 2, 8, 4 and 7.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class v extends com.google.android.gms.internal.common.a {
    public v(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * The receiver reads a Parcel in the order it was written, so the order wrapper, name, version
     * must not change.
     */
    public final com.google.android.gms.dynamic.b d3(com.google.android.gms.dynamic.c wrapper, String name, int version) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        return androidx.sqlite.db.i.i(w(parcel, 2));
    }

    /**
     * Same layout as d3 with a second wrapper appended after version, sent with code 8.
     */
    public final com.google.android.gms.dynamic.b e3(com.google.android.gms.dynamic.c wrapper, String name, int version, com.google.android.gms.dynamic.c extraWrapper) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        com.google.android.gms.internal.common.c.c(parcel, extraWrapper);
        return androidx.sqlite.db.i.i(w(parcel, 8));
    }

    /**
     * Writes exactly what d3 writes and differs only in code 4.
     */
    public final com.google.android.gms.dynamic.b f3(com.google.android.gms.dynamic.c wrapper, String name, int version) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        return androidx.sqlite.db.i.i(w(parcel, 4));
    }

    public final com.google.android.gms.dynamic.b g3(com.google.android.gms.dynamic.c wrapper, String name, boolean flag, long number) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        // The boolean travels as an int, 1 for true and 0 for false, and is followed by the long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(number);
        return androidx.sqlite.db.i.i(w(parcel, 7));
    }
}
