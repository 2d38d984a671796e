/*
 * Builds ResourceRepository objects from an OnlineStorageAccountManager, a Context, a
 * ResourceHelper and a CoroutineContext. The CoroutineContext comes from the binding marked with
 * the Dispatcher qualifier listed on the class. Each get() call reads all four providers in
 * constructor order and passes the values through newInstance, keeping nothing between calls.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({"com.meltarix.portal.android.lib.di.async.Dispatcher"})
@DaggerGenerated
public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  // Supplies the Dispatcher-qualified context that the repository receives as ioDispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private ResourceRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ResourceRepository get() {
    // Providers run left to right, account manager first; if one throws, the remaining ones are
    // skipped.
    return newInstance(onlineStorageAccountManagerProvider.get(), contextProvider.get(), resourceHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static ResourceRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ResourceRepository_Factory(onlineStorageAccountManagerProvider, contextProvider, resourceHelperProvider, ioDispatcherProvider);
  }

  // The ResourceHelper passed here may be the same object injected into FullRestFSClientImpl, but
  // only if its provider returns a shared instance.
  public static ResourceRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager, Context context,
      ResourceHelper resourceHelper, CoroutineContext ioDispatcher) {
    return new ResourceRepository(onlineStorageAccountManager, context, resourceHelper, ioDispatcher);
  }
}
