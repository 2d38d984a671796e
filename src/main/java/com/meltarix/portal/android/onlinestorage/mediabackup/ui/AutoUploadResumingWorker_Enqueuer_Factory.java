/*
 * Dagger factory for the nested AutoUploadResumingWorker.Enqueuer, whose only dependency is an
 * Android Context. create stores the context provider, and get pulls a context from it.
 * newInstance then passes that context to the Enqueuer constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadResumingWorker_Enqueuer_Factory implements Factory<AutoUploadResumingWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private AutoUploadResumingWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadResumingWorker.Enqueuer get() {
    // Nothing is cached, so each call reads the provider again and builds a fresh Enqueuer.
    return newInstance(contextProvider.get());
  }

  public static AutoUploadResumingWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new AutoUploadResumingWorker_Enqueuer_Factory(contextProvider);
  }

  public static AutoUploadResumingWorker.Enqueuer newInstance(Context context) {
    return new AutoUploadResumingWorker.Enqueuer(context);
  }
}
