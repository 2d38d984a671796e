/*
 * Dagger factory for Authenticator, built from three providers: the Context, the
 * HostAccountManager and the encryption key migration callback. create() only stores the
 * providers; get() queries all three on each call, in constructor order, and builds a new
 * Authenticator through newInstance, which calls the injectable constructor directly. No scope is
 * recorded in the metadata, so this factory keeps no instance between calls.
 */
package com.meltarix.portal.android.onlinestorage.application.authenticator;

import android.content.Context;

import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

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
public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<HostAccountManager> hostAccountManagerProvider;

  private final Provider<EncryptionKeyMigrationTrackingCallback> encryptionKeyMigrationTrackingCallbackProvider;

  private Authenticator_Factory(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<EncryptionKeyMigrationTrackingCallback> encryptionKeyMigrationTrackingCallbackProvider) {
    this.contextProvider = contextProvider;
    this.hostAccountManagerProvider = hostAccountManagerProvider;
    this.encryptionKeyMigrationTrackingCallbackProvider = encryptionKeyMigrationTrackingCallbackProvider;
  }

  @Override
  public Authenticator get() {
    // Because the Authenticator constructor resolves an AccountManager from its context, every
    // get() repeats that lookup for its new instance.
    return newInstance(contextProvider.get(), hostAccountManagerProvider.get(), encryptionKeyMigrationTrackingCallbackProvider.get());
  }

  public static Authenticator_Factory create(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<EncryptionKeyMigrationTrackingCallback> encryptionKeyMigrationTrackingCallbackProvider) {
    return new Authenticator_Factory(contextProvider, hostAccountManagerProvider, encryptionKeyMigrationTrackingCallbackProvider);
  }

  // Builds an Authenticator without providers when all three dependencies are at hand; the
  // parameter named encryptionKeyMigrationCallback receives what
  // encryptionKeyMigrationTrackingCallbackProvider supplies.
  public static Authenticator newInstance(Context context, HostAccountManager hostAccountManager,
      EncryptionKeyMigrationTrackingCallback encryptionKeyMigrationCallback) {
    return new Authenticator(context, hostAccountManager, encryptionKeyMigrationCallback);
  }
}
