/*
 * Binds the frag_search layout, a ConstraintLayout holding a FloatingSearchView, a RecyclerView
 * and a SwipeRefreshLayout, to public final fields. Both inflate overloads end in bind, which
 * checks the three children in order and either returns a complete binding or throws naming the
 * first null one.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.cartoontv.cartoononline.hd.R;

public final class FragSearchBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Final and set once by the constructor, which only bind calls, so each field is non-null for
   * the life of the binding.
   */
  public final FloatingSearchView floatingSearchView;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragSearchBinding(ConstraintLayout rootView, FloatingSearchView floatingSearchView,
      RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, happens in the next
    // step so bind still gets the layout root.
    View root = inflater.inflate(R.layout.frag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSearchBinding bind(View rootView) {
    int id;
    // Check order is floating_search_view, recycle_view, swipeRefreshLayout; if the first two are
    // present and the last is null, id ends as R.id.swipeRefreshLayout and that name is reported.
    missingId: {
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = androidx.viewbinding.b.a(R.id.floating_search_view, rootView);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = androidx.viewbinding.b.a(R.id.recycle_view, rootView);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = androidx.viewbinding.b.a(R.id.swipeRefreshLayout, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragSearchBinding((ConstraintLayout) rootView, floatingSearchView, recycleView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
