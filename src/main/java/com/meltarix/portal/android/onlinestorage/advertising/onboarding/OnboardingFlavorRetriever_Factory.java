/*
 * Builds OnboardingFlavorRetriever objects for dependency injection. The component calls create
 * once with a SessionController provider. Each get then resolves that provider and passes the
 * result to newInstance, which runs the constructor. No scope is recorded, so this factory keeps
 * no instance between calls.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFlavorRetriever_Factory implements Factory<OnboardingFlavorRetriever> {
  /**
   * Held unresolved; get asks it for a SessionController on each call, not when the factory is
   * built.
   */
  private final Provider<SessionController> sessionControllerProvider;

  private OnboardingFlavorRetriever_Factory(Provider<SessionController> sessionControllerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public OnboardingFlavorRetriever get() {
    return newInstance(sessionControllerProvider.get());
  }

  public static OnboardingFlavorRetriever_Factory create(
      Provider<SessionController> sessionControllerProvider) {
    return new OnboardingFlavorRetriever_Factory(sessionControllerProvider);
  }

  public static OnboardingFlavorRetriever newInstance(SessionController sessionController) {
    return new OnboardingFlavorRetriever(sessionController);
  }
}
