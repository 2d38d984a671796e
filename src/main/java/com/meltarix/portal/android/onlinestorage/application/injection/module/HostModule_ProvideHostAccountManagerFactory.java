/*
 * Supplies a HostAccountManager by calling HostModule.provideHostAccountManager with a
 * ModulesManager taken from its provider at each get call. The static create method builds the
 * factory. Both get and the static provideHostAccountManager end in the same null check, so a
 * module method that returns null fails here instead of at the injection site.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvideHostAccountManagerFactory implements Factory<HostAccountManager> {
   private final HostModule module;

   private final Provider<ModulesManager> modulesManagerProvider;

   private HostModule_ProvideHostAccountManagerFactory(HostModule module,
       Provider<ModulesManager> modulesManagerProvider) {
      this.module = module;
      this.modulesManagerProvider = modulesManagerProvider;
   }

   @Override
   public HostAccountManager get() {
      // The ModulesManager is fetched on every call, so whether callers share one depends on that
      // provider's own scoping. get itself does not cache, despite the Singleton scope metadata.
      return provideHostAccountManager(module, modulesManagerProvider.get());
   }

   public static HostModule_ProvideHostAccountManagerFactory create(HostModule module,
       Provider<ModulesManager> modulesManagerProvider) {
      return new HostModule_ProvideHostAccountManagerFactory(module, modulesManagerProvider);
   }

   public static HostAccountManager provideHostAccountManager(HostModule instance,
       ModulesManager modulesManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideHostAccountManager(modulesManager));
   }
}
