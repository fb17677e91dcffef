/*
 * Exposes the six required children of the frag_track layout, an ImageView, a RecyclerView, a
 * SwipeRefreshLayout and three TextViews, under a ConstraintLayout root. Inflation always ends in
 * bind, which also serves views inflated elsewhere. bind checks the IDs in field order and throws
 * on the first null result with that ID's resource name, so a caller gets either a fully populated
 * binding or an exception.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cartoontv.cartoononline.hd.R;

public final class FragTrackBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textViewDes;

  public final TextView textViewSubTitle;

  public final TextView textViewTitle;

  /**
   * Three parameters share the TextView type, so the call in bind must keep des, subtitle and
   * title in this order; a swap would still compile.
   */
  private FragTrackBinding(ConstraintLayout rootView, ImageView imageView,
      RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout, TextView textViewDes,
      TextView textViewSubTitle, TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewDes = textViewDes;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes this call return the layout root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.frag_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragTrackBinding bind(View rootView) {
    int id;
    // Example: with image_view, recycle_view and swipeRefreshLayout present but text_view_des
    // missing, id is R.id.text_view_des at the break, and text_view_sub_title and text_view_title
    // are never checked.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = androidx.viewbinding.b.a(R.id.image_view, rootView);
      if (imageView == null) {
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

      id = R.id.text_view_des;
      TextView textViewDes = androidx.viewbinding.b.a(R.id.text_view_des, rootView);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.text_view_sub_title;
      TextView textViewSubTitle = androidx.viewbinding.b.a(R.id.text_view_sub_title, rootView);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = androidx.viewbinding.b.a(R.id.text_view_title, rootView);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragTrackBinding((ConstraintLayout) rootView, imageView, recycleView,
          swipeRefreshLayout, textViewDes, textViewSubTitle, textViewTitle);
    }
    // The message joins the fixed prefix with the resource name, which for the example above ends
    // in id/text_view_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
