// Stand-in for a minified name of Glide 4.16 in the shrunk build: the transition a target's resource comes with.
package com.bumptech.glide.request.transition;

public final class g {
  public final Transition<?> a;

  public g(Transition<?> transition) {
    a = transition;
  }
}
