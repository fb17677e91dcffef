/*
 * If the r00 holder's a is non-null, this disconnects it and then flushes pending binder commands;
 * otherwise it does nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;

public final class o00 implements Runnable {
    public final r00 a;

    public o00(r00 holder) {
        this.a = holder;
    }

    @Override
    public final void run() {
        r00 holder = this.a;
        if (holder.a != null) {
            holder.a.disconnect();
            Binder.flushPendingCommands();
        }
    }
}
