/*
 * Supplies the TrackingDatabase by handing an Android Context to the module's
 * provideTrackingDatabase. The context is resolved from its provider on each get() and passed
 * straight through. The factory holds only the module and that provider, so it carries no state of
 * its own between calls.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideTrackingDatabaseFactory implements Factory<TrackingDatabase> {
  private final Tracking2InjectionModule module;

  private final Provider<Context> contextProvider;

  private Tracking2InjectionModule_ProvideTrackingDatabaseFactory(Tracking2InjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingDatabase get() {
    // Each call runs the module method again. This factory never holds on to a database it has
    // returned, so it does not itself ensure a single instance.
    return provideTrackingDatabase(module, contextProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDatabaseFactory create(
      Tracking2InjectionModule module, Provider<Context> contextProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDatabaseFactory(module, contextProvider);
  }

  public static TrackingDatabase provideTrackingDatabase(Tracking2InjectionModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDatabase(context));
  }
}
