/*
 * HashMap from String to String whose Object-typed lookups return the miss result instead of
 * querying when the argument is not a String. For example, get(42) returns null and
 * getOrDefault(42, "x") returns "x". Since null is not a String, get(null) returns null and
 * containsKey(null) returns false even when a null key was stored.
 */
package com.valberex.play;

import java.util.HashMap;

public final class StringOnlyMap extends HashMap<String,String> {

  public final boolean containsKey(Object key) {
    if (!(key instanceof String))
      return false;
    return super.containsKey((String) key);
  }

  public final boolean containsValue(Object value) {
    if (!(value instanceof String))
      return false;
    return super.containsValue((String) value);
  }

  public final String get(Object key) {
    if (!(key instanceof String))
      return null;
    return super.get((String) key);
  }

  public final String getOrDefault(Object key, String defaultVal) {
    if (!(key instanceof String))
      return defaultVal;
    return super.getOrDefault((String) key, defaultVal);
  }

  public final String remove(Object key) {
    if (!(key instanceof String))
      return null;
    return super.remove((String) key);
  }

  /**
   * Both arguments must be Strings, or the method returns false without removing anything.
   */
  public final boolean remove(Object key, Object defaultVal) {
    if (!(key instanceof String))
      return false;
    if (!(defaultVal instanceof String))
      return false;
    return super.remove((String) key, (String) defaultVal);
  }
}
