/*
 * Same structure as FragSs1Binding but tied to the frag_ss2 layout: a ConstraintLayout root whose
 * RecyclerView and SwipeRefreshLayout are both required. Either inflate overload ends in bind,
 * which returns a binding only when neither check comes back null and otherwise throws with the
 * first missing ID's resource name.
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

public final class FragSs2Binding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragSs2Binding(ConstraintLayout rootView, RecyclerView recycleView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragSs2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSs2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout root; addView below attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ss2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSs2Binding bind(View rootView) {
    int id;
    // Example: with recycle_view present and swipeRefreshLayout missing, the first check passes,
    // id becomes R.id.swipeRefreshLayout, and the break sends that ID to the message below.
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

      // The root view itself becomes the binding's root; a root that is not a ConstraintLayout
      // makes this cast throw.
      return new FragSs2Binding((ConstraintLayout) rootView, recycleView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
