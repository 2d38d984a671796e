/*
 * Supplies the TimeProvider binding by delegating to the module's provideTimeProvider, with no
 * inputs of its own. Every get() calls the module method again rather than reusing an earlier
 * result.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_ProvideTimeProviderFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static Tracking2InjectionModule_ProvideTimeProviderFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(Tracking2InjectionModule instance) {
    // A null return from the module becomes a NullPointerException here, so it never reaches the
    // classes that inject the time source.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
