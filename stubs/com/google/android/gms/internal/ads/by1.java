// Stand-in for a minified AdMob value type (AdMob can't be had) that l11's flagged provider gives.
package com.google.android.gms.internal.ads;

public class by1 {
}
