/*
 * Supplies the OnlineStorageAccountManager from HostModule.provideOnlineStorageAccountManager,
 * which takes no inputs. create binds a factory to one module instance, and get and the static
 * helper share the same path.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvideOnlineStorageAccountManagerFactory implements Factory<OnlineStorageAccountManager> {
   private final HostModule module;

   private HostModule_ProvideOnlineStorageAccountManagerFactory(HostModule module) {
      this.module = module;
   }

   @Override
   public OnlineStorageAccountManager get() {
      return provideOnlineStorageAccountManager(module);
   }

   public static HostModule_ProvideOnlineStorageAccountManagerFactory create(HostModule module) {
      return new HostModule_ProvideOnlineStorageAccountManagerFactory(module);
   }

   public static OnlineStorageAccountManager provideOnlineStorageAccountManager(
       HostModule instance) {
      // checkNotNullFromProvides throws if the module returns null. A missing account manager
      // therefore shows up here as an error from a provides method, not as a null field in a
      // consumer.
      return Preconditions.checkNotNullFromProvides(instance.provideOnlineStorageAccountManager());
   }
}
