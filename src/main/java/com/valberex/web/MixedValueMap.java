/*
 * HashMap from String to Map whose Object-typed lookups return the miss result instead of querying
 * when the key is not a String or the value is not a Map. For example, get(7) returns null, and
 * containsValue("x") returns false. A null key or value also fails the type check, so stored nulls
 * are never found through these methods.
 */
package com.valberex.web;

import java.util.HashMap;
import java.util.Map;

public final class MixedValueMap extends HashMap<String, Map> {

  public final boolean containsKey(Object key) {
    if (!(key instanceof String))
      return false;
    return super.containsKey((String) key);
  }

  public final boolean containsValue(Object value) {
    if (!(value instanceof Map))
      return false;
    return super.containsValue((Map) value);
  }

  public final Map get(Object key) {
    if (!(key instanceof String))
      return null;
    return super.get((String) key);
  }

  public final Map getOrDefault(Object key, Map defaultVal) {
    if (!(key instanceof String))
      return defaultVal;
    return super.getOrDefault((String) key, defaultVal);
  }

  public final Map remove(Object key) {
    if (!(key instanceof String))
      return null;
    return super.remove((String) key);
  }

  /**
   * Removal needs a String key and a Map value; any other pair returns false and leaves the map
   * unchanged.
   */
  public final boolean remove(Object key, Object defaultVal) {
    if (!(key instanceof String))
      return false;
    if (!(defaultVal instanceof Map))
      return false;
    return super.remove((String) key, (Map) defaultVal);
  }
}
