/*
 * Builds a SystemUpdateStore around a Context taken from a Provider, making a new store on each
 * get call.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemUpdateStore_Factory implements Factory<SystemUpdateStore> {
  private final Provider<Context> contextProvider;

  private SystemUpdateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemUpdateStore get() {
    // The Context is fetched on each call and never kept, so the factory holds only the Provider.
    // A null Provider fails here with a NullPointerException, not in create.
    return newInstance(contextProvider.get());
  }

  public static SystemUpdateStore_Factory create(Provider<Context> contextProvider) {
    return new SystemUpdateStore_Factory(contextProvider);
  }

  public static SystemUpdateStore newInstance(Context context) {
    return new SystemUpdateStore(context);
  }
}
