package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills the six injected fields of a GeneralPreferenceFragment, in declaration order.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeneralPreferenceFragment_MembersInjector implements MembersInjector<GeneralPreferenceFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private GeneralPreferenceFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  @Override
  public void injectMembers(GeneralPreferenceFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  public static MembersInjector<GeneralPreferenceFragment> create(Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralPreferenceFragment_MembersInjector(preferencesProvider, onlineStorageAccountManagerProvider, hostApiProvider, analyticsHelperProvider, resourceHelperProvider, dayAndNightModeHelperProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.preferences")
  public static void injectPreferences(GeneralPreferenceFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(GeneralPreferenceFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.hostApi")
  public static void injectHostApi(GeneralPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.analyticsHelper")
  public static void injectAnalyticsHelper(GeneralPreferenceFragment instance, GeneralSettingsAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.resourceHelper")
  public static void injectResourceHelper(GeneralPreferenceFragment instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(GeneralPreferenceFragment instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
