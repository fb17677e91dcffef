package com.valberex.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.a0;

/**
 * Holds the fragment and search view it was created with; neither can change afterwards.
 */
public final class SearchFragmentListener2 implements a0 {
  public final SearchFragment fragment;

  public final FloatingSearchView searchView;

  public SearchFragmentListener2(SearchFragment fragment, FloatingSearchView searchView) {
    this.fragment = fragment;
    this.searchView = searchView;
  }
}
