package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SearchAnalyticsHelper> analyticsHelperProvider;

  private SearchActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchAnalyticsHelper> analyticsHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchAnalyticsHelper> analyticsHelperProvider) {
    return new SearchActivity_MembersInjector(onlineStorageAccountManagerProvider, analyticsHelperProvider);
  }

  // Each call reads both providers again and overwrites both fields, the account manager first and
  // the analytics helper second.
  @Override
  public void injectMembers(SearchActivity instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(SearchActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  // The annotation names the field written here; the method also lets code set the helper on its
  // own, with no provider involved.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.analyticsHelper")
  public static void injectAnalyticsHelper(SearchActivity instance,
      SearchAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
