/*
 * Dagger factory for LocalPclEnqueuer: create wraps a Context provider, and get reads a Context
 * from it on each call and passes it to newInstance, which calls the LocalPclEnqueuer constructor
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalPclEnqueuer_Factory implements Factory<LocalPclEnqueuer> {
  private final Provider<Context> contextProvider;

  private LocalPclEnqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPclEnqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static LocalPclEnqueuer_Factory create(Provider<Context> contextProvider) {
    return new LocalPclEnqueuer_Factory(contextProvider);
  }

  // Lets a caller that already holds a Context build the enqueuer without going through a
  // provider.
  public static LocalPclEnqueuer newInstance(Context context) {
    return new LocalPclEnqueuer(context);
  }
}
