/*
 * Dagger members injector that fills two fields of MfaLoginRedirectActivity, the OAuth2 login
 * controller and the custom tabs launcher, from providers given at creation. injectMembers pulls
 * one value from each provider and hands it to the matching static setter, controller first and
 * launcher second. The static setters assign the fields directly, so those fields cannot be
 * private, and each setter can also be called on its own with an explicit value.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MfaLoginRedirectActivity_MembersInjector implements MembersInjector<MfaLoginRedirectActivity> {
  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private MfaLoginRedirectActivity_MembersInjector(
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Has to run before the activity reads either field; each call asks both providers again, so
  // whether the same controller or launcher is reused depends on the providers' scope.
  @Override
  public void injectMembers(MfaLoginRedirectActivity instance) {
    injectOAuth2LoginController(instance, oAuth2LoginControllerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // Only wraps the providers; nothing is fetched until injectMembers is called.
  public static MembersInjector<MfaLoginRedirectActivity> create(
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MfaLoginRedirectActivity_MembersInjector(oAuth2LoginControllerProvider, customTabsLauncherProvider);
  }

  // The annotation names the exact field this setter writes; the assignment overwrites any earlier
  // value and performs no null check.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity.oAuth2LoginController")
  public static void injectOAuth2LoginController(MfaLoginRedirectActivity instance,
      OAuth2LoginController oAuth2LoginController) {
    instance.oAuth2LoginController = oAuth2LoginController;
  }

  // Same direct write for the launcher field; passing null leaves the field null.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(MfaLoginRedirectActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
