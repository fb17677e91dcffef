/*
 * The base URL is read from resources on every call, so AppState.context must be set first.
 */
package com.google.android.api3;

import com.cartoontv.cartoononline.hd.R;
import com.google.android.thecore.AppState;

/**
 * Identifies the API a worker talks to; its base URL is the api_base_url setting.
 */
public class n0 {
  public String a() {
    return AppState.context.getString(R.string.api_base_url);
  }
}
