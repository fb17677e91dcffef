/*
 * Builds a za1 from rg0.a and a value picked by the flag wr.D7. Each zzb call hands rg0.a to b0.C3
 * and reads both providers before checking the flag. It wraps the by1 when the flag is true,
 * otherwise the eo1.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzba;

public final class l11 implements b34 {
    public final o34 a;
    public final o34 b;

    public l11(o34 fallbackProvider, o34 unusedProvider, o34 flaggedProvider) {
        this.a = fallbackProvider;
        this.b = flaggedProvider;
    }

    @Override
    public final Object zzb() {
        Object fallback = (eo1) this.a.zzb();
        qg0 shared = rg0.a;
        b0.C3(shared);
        by1 flagged = (by1) this.b.zzb();
        hr flag = wr.D7;
        // The flag decides which of the two values is wrapped.
        Object selected = true == ((Boolean) zzba.zzc().a(flag)).booleanValue() ? flagged : fallback;
        return new za1(selected, shared);
    }
}
