/*
 * Maps each Lifecycle.Event ordinal to a case number: ON_STOP gives 1, ON_DESTROY gives 2, and any
 * other event stays 0.
 */
package com.example.android.uamp;

// Switch table for the lifecycle events handled by the service.
public abstract class LifecycleEventOrdinals {
  public static final int[] eventSwitchMap;

  static {
    int[] ordinals = new int[androidx.lifecycle.Lifecycle.Event.values().length];
    // Swallowing NoSuchFieldError means a missing constant leaves its slot at 0 and class loading
    // does not fail.
    try {
      ordinals[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    eventSwitchMap = ordinals;
  }
}
