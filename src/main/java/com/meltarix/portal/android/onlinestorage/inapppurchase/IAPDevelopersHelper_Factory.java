/*
 * Provides IAPDevelopersHelper to Dagger, built from a Context alone. get fetches the context from
 * its provider and passes it to newInstance, which calls the constructor, so each get returns a
 * new helper.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IAPDevelopersHelper_Factory implements Factory<IAPDevelopersHelper> {
  private final Provider<Context> contextProvider;

  private IAPDevelopersHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IAPDevelopersHelper get() {
    // The context is looked up on every call rather than captured when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static IAPDevelopersHelper_Factory create(Provider<Context> contextProvider) {
    return new IAPDevelopersHelper_Factory(contextProvider);
  }

  public static IAPDevelopersHelper newInstance(Context context) {
    return new IAPDevelopersHelper(context);
  }
}
