/*
 * Builds GeneralPreferencesViewModelFactory objects from five providers. get() pulls one value
 * from each provider on every call and hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() yields a new factory object. create wraps the providers,
 * and newInstance can be called directly with ready values.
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

/**
 * Both metadata annotations are empty: the binding is unscoped, and none of its five dependencies
 * carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralPreferencesViewModelFactory_Factory implements Factory<GeneralPreferencesViewModelFactory> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private GeneralPreferencesViewModelFactory_Factory(Provider<HostApi> hostApiProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.biometricManagerProvider = biometricManagerProvider;
  }

  @Override
  public GeneralPreferencesViewModelFactory get() {
    // Argument order follows this constructor: analyticsHelper is fourth and biometricManager
    // fifth. GeneralPreferencesViewModel_Factory passes those two the other way round, so the two
    // factories cannot be edited in lockstep.
    return newInstance(hostApiProvider.get(), dayAndNightModeHelperProvider.get(), preferencesProvider.get(), analyticsHelperProvider.get(), biometricManagerProvider.get());
  }

  public static GeneralPreferencesViewModelFactory_Factory create(
      Provider<HostApi> hostApiProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GeneralSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    return new GeneralPreferencesViewModelFactory_Factory(hostApiProvider, dayAndNightModeHelperProvider, preferencesProvider, analyticsHelperProvider, biometricManagerProvider);
  }

  /**
   * This is a plain constructor call with no checks, so null values reach the constructor as
   * given.
   */
  public static GeneralPreferencesViewModelFactory newInstance(HostApi hostApi,
      DayAndNightModeHelper dayAndNightModeHelper, SharedPreferences preferences,
      GeneralSettingsAnalyticsHelper analyticsHelper, BiometricManager biometricManager) {
    return new GeneralPreferencesViewModelFactory(hostApi, dayAndNightModeHelper, preferences, analyticsHelper, biometricManager);
  }
}
