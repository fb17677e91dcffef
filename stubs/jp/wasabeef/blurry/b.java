// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: a blur's settings.
package jp.wasabeef.blurry;

public final class b {
  /** Width, height, radius, sampling and overlay colour. */
  public int a, b, c, d, e;

  BlurFactor factor() {
    BlurFactor factor = new BlurFactor();
    factor.width = a;
    factor.height = b;
    factor.radius = c;
    factor.sampling = d;
    factor.color = e;
    return factor;
  }
}
