package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills the three injected fields of an AutoUploadPreferenceFragment: the snackbar, the custom
 * tabs launcher and the provider of its view model factory.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadPreferenceFragment_MembersInjector implements MembersInjector<AutoUploadPreferenceFragment> {
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<CustomTabsLauncher> tabsLauncherProvider;

  private final Provider<AutoUploadViewModelFactoryProvider> factoryProviderProvider;

  private AutoUploadPreferenceFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<CustomTabsLauncher> tabsLauncherProvider,
      Provider<AutoUploadViewModelFactoryProvider> factoryProviderProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.tabsLauncherProvider = tabsLauncherProvider;
    this.factoryProviderProvider = factoryProviderProvider;
  }

  @Override
  public void injectMembers(AutoUploadPreferenceFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectTabsLauncher(instance, tabsLauncherProvider.get());
    injectFactoryProvider(instance, factoryProviderProvider.get());
  }

  public static MembersInjector<AutoUploadPreferenceFragment> create(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<CustomTabsLauncher> tabsLauncherProvider,
      Provider<AutoUploadViewModelFactoryProvider> factoryProviderProvider) {
    return new AutoUploadPreferenceFragment_MembersInjector(cloudSnackbarProvider, tabsLauncherProvider, factoryProviderProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.cloudSnackbar")
  public static void injectCloudSnackbar(AutoUploadPreferenceFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.tabsLauncher")
  public static void injectTabsLauncher(AutoUploadPreferenceFragment instance, CustomTabsLauncher tabsLauncher) {
    instance.tabsLauncher = tabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment.factoryProvider")
  public static void injectFactoryProvider(AutoUploadPreferenceFragment instance, AutoUploadViewModelFactoryProvider factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }
}
