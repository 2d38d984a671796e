/*
 * Wraps the module's provideAppContext method in a Factory that reads the context from the module
 * on each get.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_ProvideAppContextFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static Tracking2InjectionModule_ProvideAppContextFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(Tracking2InjectionModule instance) {
    // A null context fails here rather than later inside the database or visit tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
