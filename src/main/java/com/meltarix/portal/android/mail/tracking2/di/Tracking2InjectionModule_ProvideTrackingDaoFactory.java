/*
 * Supplies the TrackingDao by asking the module to derive it from a TrackingDatabase. get() first
 * resolves the database through its provider and then passes it to provideTrackingDao. The static
 * method lets a caller that already holds a database skip the provider.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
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
public final class Tracking2InjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  private final Tracking2InjectionModule module;

  // Resolved on every get(). This factory does not decide whether the same database comes back
  // each time; that follows from how this provider is bound.
  private final Provider<TrackingDatabase> dbProvider;

  private Tracking2InjectionModule_ProvideTrackingDaoFactory(Tracking2InjectionModule module,
      Provider<TrackingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackingDao get() {
    return provideTrackingDao(module, dbProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDaoFactory create(
      Tracking2InjectionModule module, Provider<TrackingDatabase> dbProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDaoFactory(module, dbProvider);
  }

  public static TrackingDao provideTrackingDao(Tracking2InjectionModule instance,
      TrackingDatabase db) {
    // Fails with NullPointerException when the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDao(db));
  }
}
