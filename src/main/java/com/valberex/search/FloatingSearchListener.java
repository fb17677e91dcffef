package com.valberex.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.f0;

/**
 * Holds the search view and fragment it was created with; neither can change afterwards.
 */
public final class FloatingSearchListener implements f0 {
  public final FloatingSearchView searchView;

  public final SearchFragment fragment;

  public FloatingSearchListener(FloatingSearchView searchView, SearchFragment fragment) {
    this.searchView = searchView;
    this.fragment = fragment;
  }
}
