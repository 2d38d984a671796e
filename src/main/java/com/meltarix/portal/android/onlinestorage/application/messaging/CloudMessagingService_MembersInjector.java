/*
 * Fills the three injected fields of an existing CloudMessagingService. injectMembers pulls one
 * value from each provider and assigns the store, then the messaging object, then the modules
 * manager. The static inject methods do the actual assignments and can also be called one at a
 * time. Because they write the fields directly from this package, those fields cannot be private
 * in CloudMessagingService.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging;

import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
   private final Provider<CloudMessagingStore> cloudMessagingStoreProvider;

   private final Provider<CloudMessaging> cloudMessagingProvider;

   private final Provider<ModulesManager> modulesManagerProvider;

   private CloudMessagingService_MembersInjector(Provider<CloudMessagingStore> cloudMessagingStoreProvider,
       Provider<CloudMessaging> cloudMessagingProvider,
       Provider<ModulesManager> modulesManagerProvider) {
      this.cloudMessagingStoreProvider = cloudMessagingStoreProvider;
      this.cloudMessagingProvider = cloudMessagingProvider;
      this.modulesManagerProvider = modulesManagerProvider;
   }

   @Override
   public void injectMembers(CloudMessagingService instance) {
      // Each provider is queried on every injection. Whether two services share the same store,
      // messaging object or manager is decided by those providers' scoping, not here.
      injectCloudMessagingStore(instance, cloudMessagingStoreProvider.get());
      injectCloudMessaging(instance, cloudMessagingProvider.get());
      injectModulesManager(instance, modulesManagerProvider.get());
   }

   /**
    * create returns the MembersInjector interface and hides the concrete class. The three
    * providers must be given in store, messaging, modules-manager order to match the constructor.
    */
   public static MembersInjector<CloudMessagingService> create(
       Provider<CloudMessagingStore> cloudMessagingStoreProvider,
       Provider<CloudMessaging> cloudMessagingProvider,
       Provider<ModulesManager> modulesManagerProvider) {
      return new CloudMessagingService_MembersInjector(cloudMessagingStoreProvider, cloudMessagingProvider, modulesManagerProvider);
   }

   @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService.cloudMessagingStore")
   public static void injectCloudMessagingStore(CloudMessagingService instance,
       CloudMessagingStore cloudMessagingStore) {
      instance.cloudMessagingStore = cloudMessagingStore;
   }

   @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService.cloudMessaging")
   public static void injectCloudMessaging(CloudMessagingService instance,
       CloudMessaging cloudMessaging) {
      instance.cloudMessaging = cloudMessaging;
   }

   @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService.modulesManager")
   public static void injectModulesManager(CloudMessagingService instance,
       ModulesManager modulesManager) {
      instance.modulesManager = modulesManager;
   }
}
