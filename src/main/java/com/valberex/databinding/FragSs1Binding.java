/*
 * Binds the frag_ss1 layout: a ConstraintLayout root with a required RecyclerView and
 * SwipeRefreshLayout. Both inflate overloads delegate to bind, which checks recycle_view and then
 * swipeRefreshLayout and throws a NullPointerException naming whichever is null first; otherwise
 * it returns a binding with both fields set.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cartoontv.cartoononline.hd.R;

public final class FragSs1Binding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragSs1Binding(ConstraintLayout rootView, RecyclerView recycleView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragSs1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSs1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.frag_ss1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSs1Binding bind(View rootView) {
    int id;
    // If recycle_view is null the second check never runs, so the message names recycle_view even
    // when both are missing.
    missingId: {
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

      // Fails with ClassCastException if the root of the view passed to bind is not a
      // ConstraintLayout.
      return new FragSs1Binding((ConstraintLayout) rootView, recycleView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
