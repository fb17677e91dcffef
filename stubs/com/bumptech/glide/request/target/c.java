// Stand-in for a minified name of Glide 4.16 in the shrunk build: a bitmap target whose callbacks hand on to
// CustomTarget's.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.g;

public abstract class c extends CustomTarget<Bitmap> {
  public abstract void g(Drawable placeholder);

  public abstract void b(Object resource, g transition);

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    b(resource, new g(transition));
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    g(placeholder);
  }
}
