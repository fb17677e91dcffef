// Stand-in for a minified AdMob provider (AdMob can't be had) that ll1 selects from.
package com.google.android.gms.internal.ads;

public interface x62 extends o34 {
}
