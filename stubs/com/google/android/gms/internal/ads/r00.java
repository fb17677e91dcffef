// Stand-in for a minified AdMob holder (AdMob can't be had): the Play services client a that o00 disconnects.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class r00 {
  public BaseGmsClient<?> a;
}
