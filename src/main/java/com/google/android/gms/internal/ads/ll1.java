/*
 * Each zzb reads o.a from the v21 selector's a(). A value of 1 returns the first provider's
 * result, any other nonzero value the second's, and 0 hits throw null, a NullPointerException.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements b34 {
    public final o34 a;
    public final o34 b;
    public final o34 c;

    public ll1(o34 firstProvider, o34 secondProvider, o34 selectorProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
        this.c = selectorProvider;
    }

    @Override
    public final Object zzb() {
        int mode = ((v21) this.c).a().o.a;
        if (mode == 0) {
            throw null;
        }
        if ((mode - 1) != 0) {
            return ((x62) this.b).zzb();
        }
        return ((x62) this.a).zzb();
    }
}
