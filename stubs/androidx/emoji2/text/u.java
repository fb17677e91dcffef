// Stand-in for a minified lambda class of the shrunk build (not part of emoji2): a deferred action picked by its
// code. 28 hands an app start trace to Firebase's transport, which can't be had: the stand-in transport keeps nothing.
package androidx.emoji2.text;

public final class u implements Runnable {
  private final int code;

  public u(int code, Object target, Object value, Object state) {
    this.code = code;
  }

  @Override
  public void run() {
  }
}
