/*
 * Dagger factory that builds a MagicLoginAccountExtractor from an Android AccountManager supplied
 * by a provider. create() only stores the provider; get() pulls a manager from it on each call and
 * passes it to newInstance, which calls the constructor directly. No scope is recorded in the
 * metadata.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin;

import android.accounts.AccountManager;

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
public final class MagicLoginAccountExtractor_Factory implements Factory<MagicLoginAccountExtractor> {
  private final Provider<AccountManager> androidAccountManagerProvider;

  private MagicLoginAccountExtractor_Factory(
      Provider<AccountManager> androidAccountManagerProvider) {
    this.androidAccountManagerProvider = androidAccountManagerProvider;
  }

  @Override
  public MagicLoginAccountExtractor get() {
    // Each get() returns a new extractor; whether extractors share one AccountManager depends on
    // the provider given to create().
    return newInstance(androidAccountManagerProvider.get());
  }

  public static MagicLoginAccountExtractor_Factory create(
      Provider<AccountManager> androidAccountManagerProvider) {
    return new MagicLoginAccountExtractor_Factory(androidAccountManagerProvider);
  }

  public static MagicLoginAccountExtractor newInstance(AccountManager androidAccountManager) {
    return new MagicLoginAccountExtractor(androidAccountManager);
  }
}
