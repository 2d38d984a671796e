/*
 * Adapts HostModule's provideBiometricManager to the Factory interface. It keeps the module and a
 * Context provider, resolves the Context on each get(), and passes it to the module; a null result
 * is rejected.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the AccountManager factory, ScopeMetadata here names no scope, so the binding is recorded
 * as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final HostModule module;

  private final Provider<Context> contextProvider;

  private HostModule_ProvideBiometricManagerFactory(HostModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    // The Context provider is asked on every call, so a new BiometricManager is built from the
    // current Context each time.
    return provideBiometricManager(module, contextProvider.get());
  }

  public static HostModule_ProvideBiometricManagerFactory create(HostModule module,
      Provider<Context> contextProvider) {
    return new HostModule_ProvideBiometricManagerFactory(module, contextProvider);
  }

  public static BiometricManager provideBiometricManager(HostModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager(context));
  }
}
