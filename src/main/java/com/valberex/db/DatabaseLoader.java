/*
 * A static initialiser builds one DbUtils with a null argument when the class loads, then discards
 * it.
 */
package com.valberex.db;

public final class DatabaseLoader extends RawModel {
  static
  {
    new DbUtils(null);
  }
}
