// Stand-in for KProgressHUD (not served): a plain dialog with a spinner.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class KProgressHUD {
  public enum Style { SPIN_INDETERMINATE }

  private final Dialog dialog;

  public KProgressHUD(Context context) {
    dialog = new Dialog(context);
    dialog.setContentView(new ProgressBar(context));
  }

  public static KProgressHUD create(Context context) {
    return new KProgressHUD(context);
  }

  /**
   * Ignores the style, unlike KProgressHUD, which builds the matching indicator view.
   */
  public KProgressHUD setStyle(Style style) {
    return this;
  }

  public KProgressHUD setCancellable(boolean cancellable) {
    dialog.setCancelable(cancellable);
    return this;
  }

  /**
   * Ignores the speed, unlike KProgressHUD, which passes it to its spinning indicator.
   */
  public KProgressHUD setAnimationSpeed(int speed) {
    return this;
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(dimAmount);
    return this;
  }

  public KProgressHUD show() {
    dialog.show();
    return this;
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
