/*
 * Adapts HostModule's provideCrashTrackingManager to the Factory interface. It keeps the module
 * plus one provider per method parameter: Context, BucketProvider, both information providers,
 * AppVersionHistory and CrashTrackingPreferences. get() resolves all six providers and passes the
 * values, in parameter order, to the static helper. The helper calls the module and rejects a null
 * result. Nothing is resolved at construction, so a missing or failing dependency surfaces only
 * when get() runs.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names the singleton scope, but this class holds no cached instance; any reuse of
 * one manager depends on code wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideCrashTrackingManagerFactory implements Factory<CrashTrackingManager> {
  private final HostModule module;

  // One provider per module parameter; none of them is called until get().
  private final Provider<Context> contextProvider;

  private final Provider<BucketProvider> bucketProvider;

  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  private final Provider<MemoryInformationProvider> memoryInformationProvider;

  private final Provider<AppVersionHistory> appVersionHistoryProvider;

  private final Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider;

  private HostModule_ProvideCrashTrackingManagerFactory(
      HostModule module,
      Provider<Context> contextProvider,
      Provider<BucketProvider> bucketProvider,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<MemoryInformationProvider> memoryInformationProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bucketProvider = bucketProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.memoryInformationProvider = memoryInformationProvider;
    this.appVersionHistoryProvider = appVersionHistoryProvider;
    this.crashTrackingPreferencesProvider = crashTrackingPreferencesProvider;
  }

  @Override
  public CrashTrackingManager get() {
    // The six providers are called left to right in the module method's parameter order. Each call
    // builds a new CrashTrackingManager with fresh internal collaborators. If any provider throws,
    // no manager is built.
    return provideCrashTrackingManager(module, contextProvider.get(), bucketProvider.get(), applicationInformationProvider.get(), memoryInformationProvider.get(), appVersionHistoryProvider.get(), crashTrackingPreferencesProvider.get());
  }

  public static HostModule_ProvideCrashTrackingManagerFactory create(HostModule module,
      Provider<Context> contextProvider,
      Provider<BucketProvider> bucketProvider,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<MemoryInformationProvider> memoryInformationProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider) {
    // create only stores the providers; swapping two arguments of the same type would compile, so
    // keep the order aligned with the constructor.
    return new HostModule_ProvideCrashTrackingManagerFactory(module, contextProvider, bucketProvider, applicationInformationProvider, memoryInformationProvider, appVersionHistoryProvider, crashTrackingPreferencesProvider);
  }

  public static CrashTrackingManager provideCrashTrackingManager(HostModule instance,
      Context context, BucketProvider bucketProvider,
      ApplicationInformationProvider applicationInformationProvider,
      MemoryInformationProvider memoryInformationProvider, AppVersionHistory appVersionHistory,
      CrashTrackingPreferences crashTrackingPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashTrackingManager(context, bucketProvider, applicationInformationProvider, memoryInformationProvider, appVersionHistory, crashTrackingPreferences));
  }
}
