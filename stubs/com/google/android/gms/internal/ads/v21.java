// Stand-in for a minified AdMob provider (AdMob can't be had): a() gives the ad configuration, whose o.a is the mode
// ll1 selects by.
package com.google.android.gms.internal.ads;

public interface v21 extends o34 {
  Configuration a();

  final class Configuration {
    public final Mode o;

    public Configuration(Mode o) {
      this.o = o;
    }
  }

  final class Mode {
    public final int a;

    public Mode(int a) {
      this.a = a;
    }
  }
}
