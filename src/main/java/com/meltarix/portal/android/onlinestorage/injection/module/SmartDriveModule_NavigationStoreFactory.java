/*
 * Dagger factory that exposes the NavigationStore provided by SmartDriveModule. get() reads a
 * Context from its provider and passes it, together with the module instance, to
 * proxyNavigationStore. That method calls the module's navigationStore method and rejects a null
 * result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_NavigationStoreFactory
    implements Factory<NavigationStore> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  public SmartDriveModule_NavigationStoreFactory(
      SmartDriveModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationStore get() {
    return proxyNavigationStore(module, contextProvider.get());
  }

  public static SmartDriveModule_NavigationStoreFactory create(
      SmartDriveModule module, Provider<Context> contextProvider) {
    return new SmartDriveModule_NavigationStoreFactory(module, contextProvider);
  }

  public static NavigationStore proxyNavigationStore(
      SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.navigationStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
