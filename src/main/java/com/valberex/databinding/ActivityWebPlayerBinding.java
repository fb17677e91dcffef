/*
 * Gives typed access to the six required children of the activity_web_player layout, among them an
 * AWebView and a close ImageView, under a ConstraintLayout root. Inflation has one path: the short
 * inflate forwards to the long one, which forwards to bind. bind validates the children from close
 * through webView and throws a NullPointerException naming the first null one, so a returned
 * binding never has a null field.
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
import com.player.AWebView;

public final class ActivityWebPlayerBinding implements ViewBinding {

  /**
   * Private and reached only through getRoot, whose ConstraintLayout return type narrows the
   * interface's View type.
   */
  private final ConstraintLayout rootView;

  public final ImageView close;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textView;

  public final TextView textViewSub;

  public final AWebView webView;

  private ActivityWebPlayerBinding(ConstraintLayout rootView, ImageView close,
      RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout, TextView textView,
      TextView textViewSub, AWebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.textViewSub = textViewSub;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWebPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebPlayerBinding bind(View rootView) {
    int id;
    // Any break skips the constructor, and the last value of id identifies the missing view; a
    // missing text_view_sub leaves id at R.id.text_view_sub, and webView is never checked.
    missingId: {
      id = R.id.close;
      ImageView close = androidx.viewbinding.b.a(R.id.close, rootView);
      if (close == null) {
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

      id = R.id.text_view;
      TextView textView = androidx.viewbinding.b.a(R.id.text_view, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_sub;
      TextView textViewSub = androidx.viewbinding.b.a(R.id.text_view_sub, rootView);
      if (textViewSub == null) {
        break missingId;
      }

      id = R.id.webView;
      AWebView webView = androidx.viewbinding.b.a(R.id.webView, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view whose type is not
      // ConstraintLayout.
      return new ActivityWebPlayerBinding((ConstraintLayout) rootView, close, recycleView,
          swipeRefreshLayout, textView, textViewSub, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
