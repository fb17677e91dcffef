/*
 * Stores a string c from the constructor; e() returns null, and toString prints the simple class
 * name and quoted c, as v1 'abc'.
 */
package com.caverock.androidsvg;

public final class v1 extends h1 implements r1 {
  public String c;

  public final q1 e() {
    return null;
  }

  public v1(String tag) {
    c = tag;
  }

  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    return stringBuilder.append(v1.class.getSimpleName()).append(" '").append(c).append("'").toString();
  }
}
