// Stand-in for a minified AdMob shared value type (AdMob can't be had) that l11 wraps with its choice.
package com.google.android.gms.internal.ads;

public class qg0 {
}
