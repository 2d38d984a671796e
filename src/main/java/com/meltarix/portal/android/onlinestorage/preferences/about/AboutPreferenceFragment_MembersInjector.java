/*
 * Fills the hostApi, developmentConfig, analytics and customTabsLauncher fields of an
 * AboutPreferenceFragment through Dagger's MembersInjector contract. create stores one provider
 * per field. injectMembers then asks each provider for a value in a fixed order and hands it to
 * the matching static inject method, which writes the field directly. The static methods can also
 * be called on their own with an already built value, which skips the providers.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  // One provider per injected field. Each is read once per injectMembers call, so whether the
  // fragment gets a shared or a fresh object is decided by the provider, not here.
  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  // Private, so instances are only made through create.
  private AboutPreferenceFragment_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.hostApiProvider = hostApiProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new AboutPreferenceFragment_MembersInjector(hostApiProvider, developmentConfigProvider, analyticsProvider, customTabsLauncherProvider);
  }

  // Fields are assigned in the order hostApi, developmentConfig, analytics, customTabsLauncher. If
  // a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // The annotation names the target field by its full path. The field is assigned directly, so it
  // must not be private in AboutPreferenceFragment.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.hostApi")
  public static void injectHostApi(AboutPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.developmentConfig")
  public static void injectDevelopmentConfig(AboutPreferenceFragment instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.analytics")
  public static void injectAnalytics(AboutPreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AboutPreferenceFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
