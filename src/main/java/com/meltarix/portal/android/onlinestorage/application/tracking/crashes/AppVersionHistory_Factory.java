/*
 * Supplies AppVersionHistory to Dagger by taking an AppVersionHistoryPreferences from the wrapped
 * provider on each get call and passing it to a new AppVersionHistory. Nothing is cached here.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionHistory_Factory implements Factory<AppVersionHistory> {
  private final Provider<AppVersionHistoryPreferences> preferencesProvider;

  private AppVersionHistory_Factory(Provider<AppVersionHistoryPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppVersionHistory get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The provider is only
   * stored here and is not called until get runs.
   */
  public static AppVersionHistory_Factory create(Provider<AppVersionHistoryPreferences> preferencesProvider) {
    return new AppVersionHistory_Factory(preferencesProvider);
  }

  public static AppVersionHistory newInstance(AppVersionHistoryPreferences preferences) {
    return new AppVersionHistory(preferences);
  }
}
