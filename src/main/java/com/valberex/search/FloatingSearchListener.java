package com.valberex.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * Holds the search view and fragment it was created with; neither can change afterwards.
 */
public final class FloatingSearchListener implements FloatingSearchView.OnSearchListener {
  public final FloatingSearchView searchView;

  public final SearchFragment fragment;

  public FloatingSearchListener(FloatingSearchView searchView, SearchFragment fragment) {
    this.searchView = searchView;
    this.fragment = fragment;
  }

  /** Searches for the chosen suggestion. */
  @Override
  public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
    onSearchAction(searchSuggestion.getBody());
  }

  /** The search key: the query is copied into the fragment before the search, so it uses the current text. */
  @Override
  public void onSearchAction(String currentQuery) {
    fragment.setQuery(currentQuery);
    fragment.search();
  }
}
