/*
 * Dagger members injector that sets AuthenticationService's authenticator field from a provider
 * given at creation. injectMembers takes one Authenticator from the provider per call and passes
 * it to the static setter, which assigns the package-visible field directly.
 */
package com.meltarix.portal.android.onlinestorage.application.authenticator;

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
public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  private final Provider<Authenticator> mAuthenticatorProvider;

  private AuthenticationService_MembersInjector(Provider<Authenticator> mAuthenticatorProvider) {
    this.mAuthenticatorProvider = mAuthenticatorProvider;
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    // Whether repeated injections share one authenticator depends on the provider passed to
    // create().
    injectMAuthenticator(instance, mAuthenticatorProvider.get());
  }

  public static MembersInjector<AuthenticationService> create(
      Provider<Authenticator> mAuthenticatorProvider) {
    return new AuthenticationService_MembersInjector(mAuthenticatorProvider);
  }

  // Overwrites any existing value without checking for null.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.authenticator.AuthenticationService.mAuthenticator")
  public static void injectMAuthenticator(AuthenticationService instance,
      Authenticator mAuthenticator) {
    instance.mAuthenticator = mAuthenticator;
  }
}
