/*
 * Builds a new CloudMessagingStore on each get call from a Context and a CurrentTime obtained from
 * their providers. The empty ScopeMetadata marks it unscoped, so this factory shares no instance
 * between calls.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CloudMessagingStore_Factory implements Factory<CloudMessagingStore> {
   private final Provider<Context> contextProvider;

   private final Provider<CurrentTime> currentTimeProvider;

   private CloudMessagingStore_Factory(Provider<Context> contextProvider,
       Provider<CurrentTime> currentTimeProvider) {
      this.contextProvider = contextProvider;
      this.currentTimeProvider = currentTimeProvider;
   }

   @Override
   public CloudMessagingStore get() {
      // Both dependencies are resolved before the constructor runs, context first and then time.
      // newInstance can be called directly when both values are already at hand.
      return newInstance(contextProvider.get(), currentTimeProvider.get());
   }

   public static CloudMessagingStore_Factory create(Provider<Context> contextProvider,
       Provider<CurrentTime> currentTimeProvider) {
      return new CloudMessagingStore_Factory(contextProvider, currentTimeProvider);
   }

   public static CloudMessagingStore newInstance(Context context, CurrentTime currentTime) {
      return new CloudMessagingStore(context, currentTime);
   }
}
