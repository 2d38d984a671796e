/*
 * Creates AppStandbyBucketProvider objects for Dagger from two suppliers, one for Context and one
 * for CurrentTime; create records both, and get resolves them and hands them to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppStandbyBucketProvider_Factory implements Factory<AppStandbyBucketProvider> {
  private final Provider<Context> contextProvider;

  // Like the Context supplier, this is not queried until get runs.
  private final Provider<CurrentTime> timeProvider;

  private AppStandbyBucketProvider_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public AppStandbyBucketProvider get() {
    // Context is requested before the time source, so that is the order in which the two suppliers
    // are invoked; each call yields a new provider.
    return newInstance(contextProvider.get(), timeProvider.get());
  }

  public static AppStandbyBucketProvider_Factory create(Provider<Context> contextProvider,
      Provider<CurrentTime> timeProvider) {
    return new AppStandbyBucketProvider_Factory(contextProvider, timeProvider);
  }

  public static AppStandbyBucketProvider newInstance(Context context, CurrentTime time) {
    return new AppStandbyBucketProvider(context, time);
  }
}
