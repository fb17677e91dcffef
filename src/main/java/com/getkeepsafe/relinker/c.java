/*
 * Runtime exception whose message names the library, the first array as the names looked for, and
 * the second as the names found.
 */
package com.getkeepsafe.relinker;

import java.util.Arrays;

public final class c extends RuntimeException {
  public c(String library, String[] used, String[] toCheck) {
    super("Could not find '" + library + "'. Looked for: "
            + Arrays.toString(used) + ", but only found: "
            + Arrays.toString(toCheck) + ".");
  }
}
