/*
 * Dagger factory that constructs RedirectUriParser with a CodeVerifierUtil taken from a provider.
 * create() stores the provider; each get() asks it for a verifier utility and builds a new parser
 * through newInstance, which can also build one directly from an explicit utility.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa;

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
public final class RedirectUriParser_Factory implements Factory<RedirectUriParser> {
  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;

  private RedirectUriParser_Factory(Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
  }

  @Override
  public RedirectUriParser get() {
    // The provider is queried on every get(), so parsers share a utility only if the provider
    // hands out the same instance.
    return newInstance(codeVerifierUtilProvider.get());
  }

  public static RedirectUriParser_Factory create(
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    return new RedirectUriParser_Factory(codeVerifierUtilProvider);
  }

  public static RedirectUriParser newInstance(CodeVerifierUtil codeVerifierUtil) {
    return new RedirectUriParser(codeVerifierUtil);
  }
}
