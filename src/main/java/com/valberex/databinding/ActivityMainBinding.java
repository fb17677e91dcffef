/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind on a view they already have. bind checks each required child in a fixed order
 * and builds the binding only when no result is null; otherwise it throws with the resource name
 * of the first missing ID.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.cartoontv.cartoononline.hd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class ActivityMainBinding implements ViewBinding {

  private final DrawerLayout rootView;

  public final AppBarLayout barLayout;

  /**
   * Same object as the root: bind fills it with the root view itself, not with a child.
   */
  public final DrawerLayout container;

  public final BottomNavigationView navView;

  public final MaterialDrawerSliderView sliderView;

  public final Toolbar theToolbar;

  private ActivityMainBinding(DrawerLayout rootView, AppBarLayout barLayout,
      DrawerLayout container, BottomNavigationView navView, MaterialDrawerSliderView sliderView,
      Toolbar theToolbar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.navView = navView;
    this.sliderView = sliderView;
    this.theToolbar = theToolbar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can give the new root layout params suited to it;
    // attaching is done below by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves the label with exactly the ID whose
    // result was null.
    missingId: {
      id = R.id.bar_layout;
      AppBarLayout barLayout = androidx.viewbinding.b.a(R.id.bar_layout, rootView);
      if (barLayout == null) {
        break missingId;
      }

      // The cast means a root that is not a DrawerLayout fails with ClassCastException before the
      // remaining children are checked.
      DrawerLayout container = (DrawerLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = androidx.viewbinding.b.a(R.id.nav_view, rootView);
      if (navView == null) {
        break missingId;
      }

      id = R.id.slider_view;
      MaterialDrawerSliderView sliderView = androidx.viewbinding.b.a(R.id.slider_view, rootView);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.the_toolbar;
      Toolbar theToolbar = androidx.viewbinding.b.a(R.id.the_toolbar, rootView);
      if (theToolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, barLayout, container, navView,
          sliderView, theToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
