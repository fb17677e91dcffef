/*
 * Proxy of the same shape for a binder tagged IDynamiteLoaderV2. Both methods write wrapper, name,
 * version and a second wrapper, in that order, into a parcel from B(). Each passes the parcel to w
 * with its own code and converts the reply via androidx.sqlite.db.i.i.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class w extends com.google.android.gms.internal.common.a {
    public w(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Sent with code 2; the arguments match e3 exactly, so only the code separates the two calls.
     */
    public final com.google.android.gms.dynamic.b d3(com.google.android.gms.dynamic.c wrapper, String name, int version, com.google.android.gms.dynamic.c extraWrapper) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        com.google.android.gms.internal.common.c.c(parcel, extraWrapper);
        return androidx.sqlite.db.i.i(w(parcel, 2));
    }

    public final com.google.android.gms.dynamic.b e3(com.google.android.gms.dynamic.c wrapper, String name, int version, com.google.android.gms.dynamic.c extraWrapper) throws RemoteException {
        Parcel parcel = B();
        com.google.android.gms.internal.common.c.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        com.google.android.gms.internal.common.c.c(parcel, extraWrapper);
        // Code 3; the parcel layout must stay identical to d3's.
        return androidx.sqlite.db.i.i(w(parcel, 3));
    }
}
