/*
 * Builds MediaObservingServiceController from a held Context provider: create() stores the
 * provider without resolving it, and each get() fetches a Context and constructs a new controller
 * through newInstance().
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaObservingServiceController_Factory implements Factory<MediaObservingServiceController> {
  private final Provider<Context> contextProvider;

  private MediaObservingServiceController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaObservingServiceController get() {
    return newInstance(contextProvider.get());
  }

  public static MediaObservingServiceController_Factory create(Provider<Context> contextProvider) {
    return new MediaObservingServiceController_Factory(contextProvider);
  }

  /**
   * Constructs directly from a given Context; get() delegates here, and the factory caches nothing
   * between calls.
   */
  public static MediaObservingServiceController newInstance(Context context) {
    return new MediaObservingServiceController(context);
  }
}
