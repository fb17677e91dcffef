/*
 * Wraps another b1 and forwards each call to it. d, e, i and h cast the delegate to q0 and call
 * its l, m, f and g with a trailing false. Passing a b1 that is not a q0 therefore makes those
 * four throw ClassCastException.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class l1 implements b1 {
    public final b1 a;

    public l1(b1 delegate) {
        this.a = delegate;
    }

    @Override
    public final void d(int count) {
        ((q0) this.a).l(count, false);
    }

    @Override
    public final int c(int offset, int length, byte[] buffer) throws IOException {
        // Goes through the b1 interface with no cast, so it works for any delegate.
        return this.a.c(offset, length, buffer);
    }

    @Override
    public final void i(int offset, int length, byte[] buffer) {
        ((q0) this.a).f(buffer, offset, length, false);
    }

    @Override
    public final void h(int offset, int length, byte[] buffer) {
        ((q0) this.a).g(buffer, offset, length, false);
    }

    @Override
    public final void e(int count) {
        ((q0) this.a).m(count);
    }

    // Always delegates with a fixed 8-byte window at offset 0, whatever is passed in.
    @Override
    public final boolean f(byte[] buffer, int offset, int length, boolean flag) {
        return this.a.f(buffer, 0, 8, true);
    }

    @Override
    public final boolean g(byte[] buffer, int offset, int length, boolean flag) {
        // Like f, this ignores offset, length and flag and passes bytes 0 to 8 of the buffer with
        // true.
        return this.a.g(buffer, 0, 8, true);
    }

    @Override
    public final void zzj() {
        this.a.zzj();
    }

    /**
     * zzd, zze and zzf are not final, so a subclass can override them.
     */
    @Override
    public long zzd() {
        return this.a.zzd();
    }

    @Override
    public long zze() {
        return this.a.zze();
    }

    @Override
    public long zzf() {
        return this.a.zzf();
    }
}
