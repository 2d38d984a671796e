/*
 * Builds DownloadIAPConfigWorker.Enqueuer objects for Dagger from an Android Context and a
 * CoroutineScope. create captures a provider for each, and get resolves both on every call.
 * newInstance then passes the two values unchanged to the Enqueuer constructor.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadIAPConfigWorker_Enqueuer_Factory implements Factory<DownloadIAPConfigWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  // The constructor is private, so create is the only way to obtain this factory.
  private DownloadIAPConfigWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.contextProvider = contextProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public DownloadIAPConfigWorker.Enqueuer get() {
    // The Context is resolved before the scope, because Java evaluates arguments left to right. If
    // the context provider throws, the scope provider is never asked and no Enqueuer is built.
    return newInstance(contextProvider.get(), ioScopeProvider.get());
  }

  public static DownloadIAPConfigWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> ioScopeProvider) {
    return new DownloadIAPConfigWorker_Enqueuer_Factory(contextProvider, ioScopeProvider);
  }

  public static DownloadIAPConfigWorker.Enqueuer newInstance(Context context,
      CoroutineScope ioScope) {
    // Lets callers that already hold both values build an Enqueuer without going through
    // providers.
    return new DownloadIAPConfigWorker.Enqueuer(context, ioScope);
  }
}
