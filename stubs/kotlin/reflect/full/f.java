// Stand-in for a minified helper of the shrunk build (not in kotlin-reflect): the 32-bit hash of a word that the
// gms ll hasher folds (String.hashCode).
package kotlin.reflect.full;

public final class f {
  private f() {
  }

  public static int r(String text) {
    return text.hashCode();
  }
}
