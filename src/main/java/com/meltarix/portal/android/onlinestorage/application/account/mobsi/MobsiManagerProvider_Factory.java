/*
 * Builds MobsiManagerProvider instances from an Android Context injected by the Dagger graph.
 * create keeps the context provider. Each get resolves the context, and newInstance constructs a
 * new MobsiManagerProvider, so repeated get calls return distinct objects.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobsiManagerProvider_Factory implements Factory<MobsiManagerProvider> {
  private final Provider<Context> contextProvider;

  private MobsiManagerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobsiManagerProvider get() {
    // Each call does a fresh context lookup and creates a new object.
    return newInstance(contextProvider.get());
  }

  public static MobsiManagerProvider_Factory create(Provider<Context> contextProvider) {
    return new MobsiManagerProvider_Factory(contextProvider);
  }

  public static MobsiManagerProvider newInstance(Context context) {
    return new MobsiManagerProvider(context);
  }
}
