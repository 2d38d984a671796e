/*
 * Supplies SendTextIntentHelper objects to a Dagger object graph from an Android Context, a
 * CurrentTime and a CoroutineContext. create keeps the three providers. get reads each one on
 * every call and passes them to newInstance, which calls the helper's constructor in the order
 * context, current time, dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendTextIntentHelper_Factory implements Factory<SendTextIntentHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  // Any CoroutineContext is accepted by type; which dispatcher arrives depends on the binding the
  // container selects.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private SendTextIntentHelper_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendTextIntentHelper get() {
    return newInstance(contextProvider.get(), currentTimeProvider.get(), ioDispatcherProvider.get());
  }

  public static SendTextIntentHelper_Factory create(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new SendTextIntentHelper_Factory(contextProvider, currentTimeProvider, ioDispatcherProvider);
  }

  public static SendTextIntentHelper newInstance(Context context, CurrentTime currentTime,
      CoroutineContext ioDispatcher) {
    return new SendTextIntentHelper(context, currentTime, ioDispatcher);
  }
}
