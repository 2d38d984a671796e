/*
 * Builds GeneralPreferencesViewModel objects from the same five dependency types that
 * GeneralPreferencesViewModelFactory_Factory uses. get() reads every provider on each call and
 * passes the values to newInstance, which calls the view model constructor. No instance is kept,
 * so each get() returns a new view model. Any caching or lifecycle handling is left to whatever
 * calls this factory.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralPreferencesViewModel_Factory implements Factory<GeneralPreferencesViewModel> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * This field is declared before analyticsHelperProvider, matching the constructor's parameter
   * order.
   */
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider;

  private GeneralPreferencesViewModel_Factory(Provider<HostApi> hostApiProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider) {
    this.hostApiProvider = hostApiProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public GeneralPreferencesViewModel get() {
    // Arguments go in the order hostApi, dayAndNightModeHelper, preferences, biometricManager,
    // analyticsHelper. Swapping the last two would not compile, because their types differ.
    return newInstance(hostApiProvider.get(), dayAndNightModeHelperProvider.get(), preferencesProvider.get(), biometricManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static GeneralPreferencesViewModel_Factory create(Provider<HostApi> hostApiProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider) {
    return new GeneralPreferencesViewModel_Factory(hostApiProvider, dayAndNightModeHelperProvider, preferencesProvider, biometricManagerProvider, analyticsHelperProvider);
  }

  /**
   * This static path skips the providers entirely and forwards its five arguments unchanged to the
   * constructor, with no null check.
   */
  public static GeneralPreferencesViewModel newInstance(HostApi hostApi,
      DayAndNightModeHelper dayAndNightModeHelper, SharedPreferences preferences,
      BiometricManager biometricManager, GeneralSettingsAnalyticsHelper analyticsHelper) {
    return new GeneralPreferencesViewModel(hostApi, dayAndNightModeHelper, preferences, biometricManager, analyticsHelper);
  }
}
