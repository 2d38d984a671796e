/*
 * Supplies the RxCommandExecutor by delegating to HostModule.provideRxCommandExecutor and passing
 * the result through a not-null check.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvideRxCommandExecutorFactory implements Factory<RxCommandExecutor> {
   private final HostModule module;

   private HostModule_ProvideRxCommandExecutorFactory(HostModule module) {
      this.module = module;
   }

   @Override
   public RxCommandExecutor get() {
      // get and the static provideRxCommandExecutor run the same code. The static one takes the
      // module as an argument instead of using the stored field.
      return provideRxCommandExecutor(module);
   }

   public static HostModule_ProvideRxCommandExecutorFactory create(HostModule module) {
      return new HostModule_ProvideRxCommandExecutorFactory(module);
   }

   public static RxCommandExecutor provideRxCommandExecutor(HostModule instance) {
      // A null from the module raises an exception here instead of reaching consumers.
      return Preconditions.checkNotNullFromProvides(instance.provideRxCommandExecutor());
   }
}
