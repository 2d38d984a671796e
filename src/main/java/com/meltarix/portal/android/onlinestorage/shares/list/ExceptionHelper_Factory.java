/*
 * Dagger factory that builds a new ExceptionHelper on every get() call. It reads the Context from
 * the provider at that moment, not when the factory is built; create is a static shorthand for the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionHelper_Factory implements Factory<ExceptionHelper> {
  private final Provider<Context> contextProvider;

  public ExceptionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExceptionHelper get() {
    return new ExceptionHelper(contextProvider.get());
  }

  public static Factory<ExceptionHelper> create(Provider<Context> contextProvider) {
    return new ExceptionHelper_Factory(contextProvider);
  }
}
