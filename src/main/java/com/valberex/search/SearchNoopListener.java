package com.valberex.search;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * Opening or closing the left menu does nothing.
 */
public final class SearchNoopListener implements FloatingSearchView.OnLeftMenuClickListener {
  @Override
  public void onMenuOpened() {
  }

  @Override
  public void onMenuClosed() {
  }
}
