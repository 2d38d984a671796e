package com.meltarix.portal.android.onlinestorage.application.data;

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
public final class AppDataCleaner_Factory implements Factory<AppDataCleaner> {
  private final Provider<Context> contextProvider;

  private AppDataCleaner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataCleaner get() {
    return newInstance(contextProvider.get());
  }

  public static AppDataCleaner_Factory create(Provider<Context> contextProvider) {
    return new AppDataCleaner_Factory(contextProvider);
  }

  public static AppDataCleaner newInstance(Context context) {
    return new AppDataCleaner(context);
  }
}
