/*
 * Provides PushMessageHandler objects built around a WritableSharePushDataHandler. create() keeps
 * the single provider, and get() resolves it on every call and passes the result to newInstance(),
 * which calls the constructor. When WritableSharePushDataHandler_Factory backs that provider,
 * resolving it also pulls in the share notifications manager, the account manager and the resource
 * repository.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushMessageHandler_Factory implements Factory<PushMessageHandler> {
  private final Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider;

  private PushMessageHandler_Factory(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    this.writableSharePushDataHandlerProvider = writableSharePushDataHandlerProvider;
  }

  @Override
  public PushMessageHandler get() {
    return newInstance(writableSharePushDataHandlerProvider.get());
  }

  public static PushMessageHandler_Factory create(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    return new PushMessageHandler_Factory(writableSharePushDataHandlerProvider);
  }

  public static PushMessageHandler newInstance(
      WritableSharePushDataHandler writableSharePushDataHandler) {
    return new PushMessageHandler(writableSharePushDataHandler);
  }
}
