/*
 * Forwards Glide's setup calls to one MyAppGlideModule instance: applyOptions and
 * registerComponents go straight through, manifest module parsing is off, and no module class is
 * excluded.
 */
package com.bumptech.glide;

import android.content.Context;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would generate for MyAppGlideModule (the build runs no kapt):
 * Glide finds the app's module through this class.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // False keeps Glide from also loading modules declared in the manifest, so only this module's
    // setup applies.
    return false;
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
