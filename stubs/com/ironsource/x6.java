// Stand-in for an ironSource SDK view holder (the ad SDK can't be had): hands a view name to its listener.
package com.ironsource;

public class x6 {
  public a i;

  public interface a {
    void a(b view);
  }

  public static final class b {
  }
}
