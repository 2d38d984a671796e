/*
 * Builds UnlockViewModelFactory objects from four dependencies: the account manager, the modules
 * manager, the PIN-lock store and the AndroidX BiometricManager. create wraps one provider for
 * each. get pulls a value from every provider in constructor order and passes them to newInstance,
 * which calls the constructor. newInstance can be used on its own when the caller already holds
 * all four values. The scope metadata names no scope and get keeps no instance, so each get call
 * returns a new factory.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlockViewModelFactory_Factory implements Factory<UnlockViewModelFactory> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private UnlockViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ModulesManager> modulesManagerProvider, Provider<PinlockStore> pinlockStoreProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.modulesManagerProvider = modulesManagerProvider;
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.biometricManagerProvider = biometricManagerProvider;
  }

  @Override
  public UnlockViewModelFactory get() {
    // All four providers are resolved afresh on each call. If one of them throws, the providers
    // after it are not asked and nothing is built. The argument order must match newInstance's
    // parameters; because the four types differ, a reordering fails to compile.
    return newInstance(onlineStorageAccountManagerProvider.get(), modulesManagerProvider.get(), pinlockStoreProvider.get(), biometricManagerProvider.get());
  }

  public static UnlockViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ModulesManager> modulesManagerProvider, Provider<PinlockStore> pinlockStoreProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    return new UnlockViewModelFactory_Factory(onlineStorageAccountManagerProvider, modulesManagerProvider, pinlockStoreProvider, biometricManagerProvider);
  }

  public static UnlockViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager, ModulesManager modulesManager,
      PinlockStore pinlockStore, BiometricManager biometricManager) {
    // This is a plain constructor call with no null checks, so null arguments reach
    // UnlockViewModelFactory unchanged.
    return new UnlockViewModelFactory(onlineStorageAccountManager, modulesManager, pinlockStore, biometricManager);
  }
}
