/*
 * Builds AppSettingsPreferences for Dagger from three suppliers: a Context, a
 * PreferencesToRxJavaConverter and a BucketProvider. create only stores them; get asks each for a
 * value in argument order and passes the three to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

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
public final class AppSettingsPreferences_Factory implements Factory<AppSettingsPreferences> {
  private final Provider<Context> contextProvider;

  // Not queried at creation, so a converter is only obtained when an AppSettingsPreferences is
  // built.
  private final Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider;

  // Despite the name, this holds a supplier of BucketProvider rather than a BucketProvider itself.
  private final Provider<BucketProvider> bucketProvider;

  private AppSettingsPreferences_Factory(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProvider) {
    this.contextProvider = contextProvider;
    this.preferencesToRxJavaConverterProvider = preferencesToRxJavaConverterProvider;
    this.bucketProvider = bucketProvider;
  }

  @Override
  public AppSettingsPreferences get() {
    // Each call builds a separate AppSettingsPreferences.
    return newInstance(contextProvider.get(), preferencesToRxJavaConverterProvider.get(), bucketProvider.get());
  }

  public static AppSettingsPreferences_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProvider) {
    return new AppSettingsPreferences_Factory(contextProvider, preferencesToRxJavaConverterProvider, bucketProvider);
  }

  // Arguments must match the constructor's order: context, converter, bucket provider.
  public static AppSettingsPreferences newInstance(Context context,
      PreferencesToRxJavaConverter preferencesToRxJavaConverter, BucketProvider bucketProvider) {
    return new AppSettingsPreferences(context, preferencesToRxJavaConverter, bucketProvider);
  }
}
