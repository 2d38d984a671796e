/*
 * Generated Dagger factory that builds an OAuth2LoginController from a Context provider and a
 * CodeVerifierUtil provider.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.CodeVerifierUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OAuth2LoginController_Factory implements Factory<OAuth2LoginController> {
  private final Provider<Context> contextProvider;
  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;
  private OAuth2LoginController_Factory(Provider<Context> contextProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    this.contextProvider = contextProvider;
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
  }

  @Override
  public OAuth2LoginController get() {
    // Carries no scope, so every get() makes a new controller; whether controllers share a
    // CodeVerifierUtil depends on that provider.
    return newInstance(contextProvider.get(), codeVerifierUtilProvider.get());
  }

  public static OAuth2LoginController_Factory create(Provider<Context> contextProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    return new OAuth2LoginController_Factory(contextProvider, codeVerifierUtilProvider);
  }

  /**
   * Static path for generated components that already hold both dependencies.
   */
  public static OAuth2LoginController newInstance(Context context,
      CodeVerifierUtil codeVerifierUtil) {
    return new OAuth2LoginController(context, codeVerifierUtil);
  }
}
