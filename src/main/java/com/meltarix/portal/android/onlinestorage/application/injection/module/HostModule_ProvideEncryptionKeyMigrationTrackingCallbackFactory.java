/*
 * Adapts HostModule's provideEncryptionKeyMigrationTrackingCallback to the Factory interface. It
 * keeps the module and an Analytics provider. On each get() it resolves Analytics and passes it to
 * the module, which returns a new tracking callback; the result is checked for null.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names no scope, so the binding is recorded as unscoped and each get() yields a new
 * callback.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory implements Factory<EncryptionKeyMigrationTrackingCallback> {
  private final HostModule module;

  // Supplies the Analytics argument that the module method declares; nothing is fetched from it
  // until get() is called.
  private final Provider<Analytics> analyticsProvider;

  private HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory(HostModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EncryptionKeyMigrationTrackingCallback get() {
    // Analytics is resolved before the module is called, so a failure in the Analytics provider
    // stops the callback from being built.
    return provideEncryptionKeyMigrationTrackingCallback(module, analyticsProvider.get());
  }

  public static HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory create(
      HostModule module, Provider<Analytics> analyticsProvider) {
    return new HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory(module, analyticsProvider);
  }

  public static EncryptionKeyMigrationTrackingCallback provideEncryptionKeyMigrationTrackingCallback(
      HostModule instance, Analytics analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionKeyMigrationTrackingCallback(analytics));
  }
}
