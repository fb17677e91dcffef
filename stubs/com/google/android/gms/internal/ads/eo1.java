// Stand-in for a minified AdMob value type (AdMob can't be had) that l11's fallback provider gives.
package com.google.android.gms.internal.ads;

public class eo1 {
}
