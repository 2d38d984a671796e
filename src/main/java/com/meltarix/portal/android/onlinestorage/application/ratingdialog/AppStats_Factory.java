/*
 * Supplies AppStats objects built from an Android Context. get asks the stored provider for a
 * Context and passes it to newInstance, which calls the constructor. The dagger.Reusable scope is
 * only recorded as metadata, and get keeps no instance.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class AppStats_Factory implements Factory<AppStats> {
  private final Provider<Context> contextProvider;

  private AppStats_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStats get() {
    return newInstance(contextProvider.get());
  }

  public static AppStats_Factory create(Provider<Context> contextProvider) {
    return new AppStats_Factory(contextProvider);
  }

  public static AppStats newInstance(Context context) {
    return new AppStats(context);
  }
}
