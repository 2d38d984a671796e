/*
 * Builds a new FaqConfig from the Android Context on every get(). create wraps the context
 * provider, and newInstance calls the constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and unqualified, so any unqualified Context binding feeds it, and
 * nothing here reuses a FaqConfig between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqConfig_Factory implements Factory<FaqConfig> {
  private final Provider<Context> contextProvider;

  private FaqConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqConfig get() {
    return newInstance(contextProvider.get());
  }

  public static FaqConfig_Factory create(Provider<Context> contextProvider) {
    return new FaqConfig_Factory(contextProvider);
  }

  public static FaqConfig newInstance(Context context) {
    return new FaqConfig(context);
  }
}
