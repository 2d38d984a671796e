/*
 * Supplies AppVersionHistoryPreferences to Dagger. create wraps a Context provider, and each get
 * call pulls a Context from it and builds a fresh instance through newInstance, with no caching in
 * this factory.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionHistoryPreferences_Factory implements Factory<AppVersionHistoryPreferences> {
  private final Provider<Context> contextProvider;

  private AppVersionHistoryPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionHistoryPreferences get() {
    // The Context is resolved on each call, not when the factory is created, so the provider must
    // be able to deliver it at this point.
    return newInstance(contextProvider.get());
  }

  public static AppVersionHistoryPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppVersionHistoryPreferences_Factory(contextProvider);
  }

  public static AppVersionHistoryPreferences newInstance(Context context) {
    return new AppVersionHistoryPreferences(context);
  }
}
