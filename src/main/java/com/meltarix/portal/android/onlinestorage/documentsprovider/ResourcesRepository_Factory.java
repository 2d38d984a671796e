/*
 * Builds ResourcesRepository objects for Dagger from a Context, the account manager, a
 * ResourceHelper, a CoroutineScope and a CoroutineContext. create only stores the five providers.
 * get pulls one value from each provider in constructor order and hands them to newInstance, which
 * calls the constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata names the two qualifier annotations that this binding's inputs carry, so
 * Dagger picks the qualified bindings for them rather than any binding of the plain type.
 */
@ScopeMetadata
@QualifierMetadata({"com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier", "com.meltarix.portal.android.lib.di.async.Dispatcher"})
@DaggerGenerated
public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private ResourcesRepository_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ResourcesRepository get() {
    // The five values are fetched left to right on every call, so each get yields a new
    // repository. If a provider throws, no repository is built and the later providers are not
    // queried.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), resourceHelperProvider.get(), mainScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static ResourcesRepository_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ResourcesRepository_Factory(contextProvider, onlineStorageAccountManagerProvider, resourceHelperProvider, mainScopeProvider, ioDispatcherProvider);
  }

  // newInstance bypasses the providers, so a caller that already holds all five values can build a
  // repository directly.
  public static ResourcesRepository newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager, ResourceHelper resourceHelper,
      CoroutineScope mainScope, CoroutineContext ioDispatcher) {
    return new ResourcesRepository(context, onlineStorageAccountManager, resourceHelper, mainScope, ioDispatcher);
  }
}
