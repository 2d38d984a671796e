/*
 * Sets the two injectable fields of an existing FaqCocosWorker: a FaqCommandProvider and a
 * coroutine context. injectMembers fills commandProvider first and then ioDispatcher, each from
 * its own provider. create builds the injector from both providers.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The class-level metadata names the Dispatcher qualifier because the coroutine context dependency
 * is qualified. An unqualified CoroutineContext binding would not satisfy it.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class FaqCocosWorker_MembersInjector implements MembersInjector<FaqCocosWorker> {
  private final Provider<FaqCommandProvider> commandProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private FaqCocosWorker_MembersInjector(Provider<FaqCommandProvider> commandProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.commandProvider = commandProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(FaqCocosWorker instance) {
    injectCommandProvider(instance, commandProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<FaqCocosWorker> create(Provider<FaqCommandProvider> commandProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new FaqCocosWorker_MembersInjector(commandProvider, ioDispatcherProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker.commandProvider")
  public static void injectCommandProvider(FaqCocosWorker instance,
      FaqCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  /**
   * Dispatcher with UipDispatchers.IO selects which CoroutineContext binding feeds this field.
   * Changing that qualifier on the worker's field changes which binding is looked up.
   */
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker.ioDispatcher")
  public static void injectIoDispatcher(FaqCocosWorker instance,
      CoroutineContext ioDispatcher) {
    // The field is assigned directly with no check, so until injectMembers runs the worker's
    // ioDispatcher keeps whatever value it had before.
    instance.ioDispatcher = ioDispatcher;
  }
}
