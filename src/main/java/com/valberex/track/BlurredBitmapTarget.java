/*
 * A Glide target that, when a bitmap arrives, blurs it with the Blurry library and shows the
 * result in the fragment's image view.
 */
package com.valberex.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import jp.wasabeef.blurry.i;

public final class BlurredBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
  public final ImageView imageView;

  public final TrackFragment fragment;

  public BlurredBitmapTarget(ImageView imageView, TrackFragment fragment) {
    super();
    this.imageView = imageView;
    this.fragment = fragment;
  }

  // Nothing to release when the load is cleared.
  @Override
  public final void onLoadCleared(Drawable d) {
  }

  // Blurs the loaded bitmap and shows it in the fragment's image view.
  @Override
  public final void onResourceReady(Bitmap bitmap,
          com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
    // The constructor's imageView only supplies the Context; the result goes to the image view
    // reached through the fragment's binding.
    Context context = imageView.getContext();
    i composer = new i(context);
    jp.wasabeef.blurry.b factor = composer.c;
    // Three settings go on the composer's b object before it is copied into h; the tint is black
    // at alpha 180 of 255.
    factor.c = 10;
    factor.d = 1;
    factor.e = Color.argb(180, 0, 0, 0);
    jp.wasabeef.blurry.h bitmapComposer = new jp.wasabeef.blurry.h(composer.b, bitmap, factor, false);
    ImageView target = TrackFragment.Companion.bindingOf(fragment).imageView;
    Bitmap source = bitmapComposer.b;
    int width = source.getWidth();
    jp.wasabeef.blurry.b targetFactor = bitmapComposer.c;
    // The target settings take the source bitmap's own width and height.
    targetFactor.a = width;
    targetFactor.b = source.getHeight();
    // When d is set, the work is handed to the shared executor f.e; otherwise a.a runs on this
    // thread and its result is set directly as a BitmapDrawable.
    if (bitmapComposer.d) {
      jp.wasabeef.blurry.f task = new jp.wasabeef.blurry.f(target.getContext(), source, targetFactor,
              new jp.wasabeef.blurry.g(bitmapComposer, target));
      jp.wasabeef.blurry.d runnable = new jp.wasabeef.blurry.d(task);
      jp.wasabeef.blurry.f.e.execute(runnable);
    } else {
      target.setImageDrawable(new BitmapDrawable(bitmapComposer.a.getResources(),
              jp.wasabeef.blurry.a.a(target.getContext(), source, targetFactor)));
    }
  }
}
