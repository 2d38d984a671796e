/*
 * Creates Onboarding objects that combine an OnboardingStore with an AttentionMessageStore. The
 * component wires this factory once through create; every get then resolves both providers and
 * passes them to newInstance. Whether the stores passed in are shared or fresh depends on how the
 * component binds them, since this factory adds no caching.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Onboarding_Factory implements Factory<Onboarding> {
  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private Onboarding_Factory(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
  }

  @Override
  public Onboarding get() {
    // newInstance takes the stores in a fixed order, onboarding store first and attention message
    // store second. Swapping the providers would pass the wrong type and fail to compile.
    return newInstance(onboardingStoreProvider.get(), attentionMessageStoreProvider.get());
  }

  public static Onboarding_Factory create(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    return new Onboarding_Factory(onboardingStoreProvider, attentionMessageStoreProvider);
  }

  public static Onboarding newInstance(OnboardingStore onboardingStore,
      AttentionMessageStore attentionMessageStore) {
    return new Onboarding(onboardingStore, attentionMessageStore);
  }
}
