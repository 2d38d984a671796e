/*
 * Builds a new CloudMessaging on each get call, passing the ModulesManager as a Lazy and the
 * CloudMessagingStore and PlayServicesAvailabilityChecker as ready instances. The store and
 * checker are taken from their providers at once. The ModulesManager provider is only wrapped, so
 * its get runs when CloudMessaging first asks the Lazy for the value. The empty ScopeMetadata
 * means this factory shares no instance.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging;

import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CloudMessaging_Factory implements Factory<CloudMessaging> {
   private final Provider<ModulesManager> modulesManagerProvider;

   private final Provider<CloudMessagingStore> cloudMessagingStoreProvider;

   private final Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider;

   private CloudMessaging_Factory(Provider<ModulesManager> modulesManagerProvider,
       Provider<CloudMessagingStore> cloudMessagingStoreProvider,
       Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider) {
      this.modulesManagerProvider = modulesManagerProvider;
      this.cloudMessagingStoreProvider = cloudMessagingStoreProvider;
      this.playServicesAvailabilityCheckerProvider = playServicesAvailabilityCheckerProvider;
   }

   @Override
   public CloudMessaging get() {
      // DoubleCheck.lazy memoizes, so within one CloudMessaging the Lazy returns the same
      // ModulesManager on every call. Each get, however, creates a fresh Lazy. Deferring the
      // lookup means any cost or failure in obtaining the ModulesManager shows up on first use
      // rather than during this call.
      return newInstance(DoubleCheck.lazy(modulesManagerProvider), cloudMessagingStoreProvider.get(), playServicesAvailabilityCheckerProvider.get());
   }

   public static CloudMessaging_Factory create(Provider<ModulesManager> modulesManagerProvider,
       Provider<CloudMessagingStore> cloudMessagingStoreProvider,
       Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider) {
      return new CloudMessaging_Factory(modulesManagerProvider, cloudMessagingStoreProvider, playServicesAvailabilityCheckerProvider);
   }

   public static CloudMessaging newInstance(Lazy<ModulesManager> modulesManager,
       CloudMessagingStore cloudMessagingStore,
       PlayServicesAvailabilityChecker playServicesAvailabilityChecker) {
      return new CloudMessaging(modulesManager, cloudMessagingStore, playServicesAvailabilityChecker);
   }
}
