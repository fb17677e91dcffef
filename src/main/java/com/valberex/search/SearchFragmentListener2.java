/*
 * Registers a back-press callback while the search view has focus and removes it when focus
 * clears. The callback is kept in the fragment, which lets onFocusCleared find the callback that
 * onFocus added.
 */
package com.valberex.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import androidx.activity.OnBackPressedDispatcherKt;

public final class SearchFragmentListener2 implements FloatingSearchView.OnFocusChangeListener {
  public final SearchFragment fragment;

  public final FloatingSearchView searchView;

  public SearchFragmentListener2(SearchFragment fragment, FloatingSearchView searchView) {
    this.fragment = fragment;
    this.searchView = searchView;
  }

  /** While the search bar has focus, back clears the focus. */
  @Override
  public void onFocus() {
    // Binding to the view lifecycle owner removes the callback when the view is destroyed; true
    // registers it enabled.
    fragment.setBackPressedCallback(OnBackPressedDispatcherKt.addCallback(
        fragment.requireActivity().getOnBackPressedDispatcher(), fragment.getViewLifecycleOwner(), true,
        new BackPressHandler(searchView)));
  }

  @Override
  public void onFocusCleared() {
    // Nulling the stored callback after removal makes a second onFocusCleared do nothing and lets
    // the next onFocus register a fresh one.
    if (fragment.getBackPressedCallback() != null) {
      fragment.getBackPressedCallback().remove();
      fragment.setBackPressedCallback(null);
    }
  }
}
