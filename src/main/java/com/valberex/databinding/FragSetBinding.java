/*
 * Maps the frag_set layout, whose root is a LinearLayout, onto fifteen typed fields: five text and
 * image views and ten ConstraintLayout rows. The inflate overloads funnel into bind, so inflating
 * and binding an existing view share the same checks. bind visits all fifteen IDs in a fixed
 * order, breaking out on the first null result and throwing a NullPointerException with that ID's
 * resource name; a returned binding therefore has every field set.
 */
package com.valberex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cartoontv.cartoononline.hd.R;

public final class FragSetBinding implements ViewBinding {

  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts the given view to it.
   */
  private final LinearLayout rootView;

  public final ImageView imageViewMore;

  public final TextView textViewIap;

  public final TextView textViewMore;

  public final TextView textViewNotice;

  public final TextView textViewNoticeBadge;

  /**
   * The ten ConstraintLayout fields are containers, not text views; bind requires each of them
   * even though they share one type.
   */
  public final ConstraintLayout viewAbout;

  public final ConstraintLayout viewContactUs;

  public final ConstraintLayout viewDMCA;

  public final ConstraintLayout viewIap;

  public final ConstraintLayout viewMore;

  public final ConstraintLayout viewNotice;

  public final ConstraintLayout viewPP;

  public final ConstraintLayout viewRating;

  public final ConstraintLayout viewShare;

  public final ConstraintLayout viewTOS;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private FragSetBinding(LinearLayout rootView, ImageView imageViewMore, TextView textViewIap,
      TextView textViewMore, TextView textViewNotice, TextView textViewNoticeBadge,
      ConstraintLayout viewAbout, ConstraintLayout viewContactUs, ConstraintLayout viewDMCA,
      ConstraintLayout viewIap, ConstraintLayout viewMore, ConstraintLayout viewNotice,
      ConstraintLayout viewPP, ConstraintLayout viewRating, ConstraintLayout viewShare,
      ConstraintLayout viewTOS) {
    this.rootView = rootView;
    this.imageViewMore = imageViewMore;
    this.textViewIap = textViewIap;
    this.textViewMore = textViewMore;
    this.textViewNotice = textViewNotice;
    this.textViewNoticeBadge = textViewNoticeBadge;
    this.viewAbout = viewAbout;
    this.viewContactUs = viewContactUs;
    this.viewDMCA = viewDMCA;
    this.viewIap = viewIap;
    this.viewMore = viewMore;
    this.viewNotice = viewNotice;
    this.viewPP = viewPP;
    this.viewRating = viewRating;
    this.viewShare = viewShare;
    this.viewTOS = viewTOS;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root then gets no parent-derived layout
   * params.
   */
  public static FragSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; with true it would return
    // the parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.frag_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSetBinding bind(View rootView) {
    int id;
    // id is overwritten before each check, so at a break it names the first failing view. Example:
    // if image_view_more through view_more are all present and view_notice is missing, ten checks
    // pass, the eleventh breaks, the message names R.id.view_notice, and later IDs such as
    // view_TOS are not checked.
    missingId: {
      id = R.id.image_view_more;
      ImageView imageViewMore = androidx.viewbinding.b.a(R.id.image_view_more, rootView);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_iap;
      TextView textViewIap = androidx.viewbinding.b.a(R.id.text_view_iap, rootView);
      if (textViewIap == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = androidx.viewbinding.b.a(R.id.text_view_more, rootView);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_notice;
      TextView textViewNotice = androidx.viewbinding.b.a(R.id.text_view_notice, rootView);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.text_view_notice_badge;
      TextView textViewNoticeBadge = androidx.viewbinding.b.a(R.id.text_view_notice_badge, rootView);
      if (textViewNoticeBadge == null) {
        break missingId;
      }

      id = R.id.view_about;
      ConstraintLayout viewAbout = androidx.viewbinding.b.a(R.id.view_about, rootView);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      ConstraintLayout viewContactUs = androidx.viewbinding.b.a(R.id.view_contact_us, rootView);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.view_DMCA;
      ConstraintLayout viewDMCA = androidx.viewbinding.b.a(R.id.view_DMCA, rootView);
      if (viewDMCA == null) {
        break missingId;
      }

      id = R.id.view_iap;
      ConstraintLayout viewIap = androidx.viewbinding.b.a(R.id.view_iap, rootView);
      if (viewIap == null) {
        break missingId;
      }

      id = R.id.view_more;
      ConstraintLayout viewMore = androidx.viewbinding.b.a(R.id.view_more, rootView);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_notice;
      ConstraintLayout viewNotice = androidx.viewbinding.b.a(R.id.view_notice, rootView);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.view_PP;
      ConstraintLayout viewPP = androidx.viewbinding.b.a(R.id.view_PP, rootView);
      if (viewPP == null) {
        break missingId;
      }

      id = R.id.view_rating;
      ConstraintLayout viewRating = androidx.viewbinding.b.a(R.id.view_rating, rootView);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.view_share;
      ConstraintLayout viewShare = androidx.viewbinding.b.a(R.id.view_share, rootView);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_TOS;
      ConstraintLayout viewTOS = androidx.viewbinding.b.a(R.id.view_TOS, rootView);
      if (viewTOS == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. Argument order must match the constructor's
      // parameter list: ten parameters share the ConstraintLayout type, so a swap would compile
      // and silently bind rows to the wrong fields.
      return new FragSetBinding((LinearLayout) rootView, imageViewMore, textViewIap, textViewMore,
          textViewNotice, textViewNoticeBadge, viewAbout, viewContactUs, viewDMCA, viewIap, viewMore,
          viewNotice, viewPP, viewRating, viewShare, viewTOS);
    }
    // A break reaches here with id still set; getResourceName turns it into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
