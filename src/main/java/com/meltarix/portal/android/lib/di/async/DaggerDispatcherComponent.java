/*
 * Builds the dispatcher component, which hands out the default, IO and main coroutine contexts by
 * calling the matching factories' static provider methods. It takes no inputs and holds no state,
 * so create() and builder().build() give equivalent components.
 */
package com.meltarix.portal.android.lib.di.async;

import dagger.internal.DaggerGenerated;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
public final class DaggerDispatcherComponent {
  private DaggerDispatcherComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DispatcherComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public DispatcherComponent build() {
      return new DispatcherComponentImpl();
    }
  }

  private static final class DispatcherComponentImpl implements DispatcherComponent {
    private final DispatcherComponentImpl dispatcherComponentImpl = this;

    DispatcherComponentImpl() {

    }

    @Override
    public CoroutineContext defaultDispatcher() {
      // Nothing is cached here: each call goes back through the factory, so whether the same
      // context object is returned depends on DispatchersModule.
      return DispatchersModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher();
    }

    @Override
    public CoroutineContext ioDispatcher() {
      return DispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher();
    }

    @Override
    public CoroutineContext mainDispatcher() {
      return DispatchersModule_ProvidesMainDispatcherFactory.providesMainDispatcher();
    }
  }
}
