/*
 * Builds OnboardingViewModelFactory objects from three dependencies: a Context, the HostApi and a
 * LocalPclEnqueuer. create stores the three providers. get resolves each one in turn and passes
 * the results to newInstance in the order the constructor declares them. Nothing is cached, so
 * each get yields a fresh object.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModelFactory_Factory implements Factory<OnboardingViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  /**
   * Providers are kept unresolved, so building this factory pulls in no dependency; they are
   * queried only inside get.
   */
  private OnboardingViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
  }

  @Override
  public OnboardingViewModelFactory get() {
    // Arguments are resolved left to right. A provider that throws stops the call before any later
    // provider is asked.
    return newInstance(contextProvider.get(), hostApiProvider.get(), localPclEnqueuerProvider.get());
  }

  public static OnboardingViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    return new OnboardingViewModelFactory_Factory(contextProvider, hostApiProvider, localPclEnqueuerProvider);
  }

  public static OnboardingViewModelFactory newInstance(Context context, HostApi hostApi,
      LocalPclEnqueuer localPclEnqueuer) {
    return new OnboardingViewModelFactory(context, hostApi, localPclEnqueuer);
  }
}
