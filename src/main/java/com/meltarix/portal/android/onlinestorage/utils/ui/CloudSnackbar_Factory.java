/*
 * Builds CloudSnackbar objects from a Context provider. create wraps the provider, and each get()
 * reads a Context and passes it through newInstance to a new CloudSnackbar.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudSnackbar_Factory implements Factory<CloudSnackbar> {
  /**
   * Queried once per get() call; the factory never stores a Context itself.
   */
  private final Provider<Context> contextProvider;

  private CloudSnackbar_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudSnackbar get() {
    return newInstance(contextProvider.get());
  }

  public static CloudSnackbar_Factory create(Provider<Context> contextProvider) {
    return new CloudSnackbar_Factory(contextProvider);
  }

  public static CloudSnackbar newInstance(Context context) {
    return new CloudSnackbar(context);
  }
}
