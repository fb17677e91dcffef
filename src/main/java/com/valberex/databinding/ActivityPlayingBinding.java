/*
 * Binds the activity_playing layout, rooted in a ConstraintLayout, to seven typed fields: two
 * PlayerView instances, a quality button, a list, its refresh wrapper and two text views. Both
 * inflate overloads end in bind, which is also the entry point for a view inflated elsewhere. bind
 * checks the children in declaration order and stops at the first null result, so only one missing
 * ID is reported even if several are absent.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cartoontv.cartoononline.hd.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityPlayingBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Held separately from playerView; bind requires both, so the layout must define both IDs.
   */
  public final PlayerView fullPlayerView;

  public final PlayerView playerView;

  public final AppCompatButton qualityButton;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textViewSection1;

  public final TextView textViewTitle;

  private ActivityPlayingBinding(ConstraintLayout rootView, PlayerView fullPlayerView,
      PlayerView playerView, AppCompatButton qualityButton, RecyclerView recycleView,
      SwipeRefreshLayout swipeRefreshLayout, TextView textViewSection1, TextView textViewTitle) {
    this.rootView = rootView;
    this.fullPlayerView = fullPlayerView;
    this.playerView = playerView;
    this.qualityButton = qualityButton;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewSection1 = textViewSection1;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  public static ActivityPlayingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // manual addView gives the same attachment while bind still receives the root.
    View root = inflater.inflate(R.layout.activity_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayingBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before the null check, and a break falls to the throw below
    // with that ID. Example: if fullPlayerView and playerView are present but quality_button is
    // not, id is R.id.quality_button when the break runs and the message names that resource.
    missingId: {
      id = R.id.fullPlayerView;
      PlayerView fullPlayerView = androidx.viewbinding.b.a(R.id.fullPlayerView, rootView);
      if (fullPlayerView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = androidx.viewbinding.b.a(R.id.playerView, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.quality_button;
      AppCompatButton qualityButton = androidx.viewbinding.b.a(R.id.quality_button, rootView);
      if (qualityButton == null) {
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

      id = R.id.text_view_section_1;
      TextView textViewSection1 = androidx.viewbinding.b.a(R.id.text_view_section_1, rootView);
      if (textViewSection1 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = androidx.viewbinding.b.a(R.id.text_view_title, rootView);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven results are non-null; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityPlayingBinding((ConstraintLayout) rootView, fullPlayerView, playerView,
          qualityButton, recycleView, swipeRefreshLayout, textViewSection1, textViewTitle);
    }
    // getResourceName gives the package-qualified name, so the message names the missing view by
    // its layout ID rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
