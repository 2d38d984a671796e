/*
 * Builds ShareLabelsProvider objects for Dagger from an Android Context and a share expiry
 * decider. The create method keeps both providers, and get resolves them and calls newInstance,
 * which runs the constructor. Each get call returns a new labels provider.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareLabelsProvider_Factory implements Factory<ShareLabelsProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name this field is a provider of ShareExpirityDecider objects, and each value it
   * returns is passed to the constructor as the shareExpirity argument.
   */
  private final Provider<ShareExpirityDecider> shareExpirityProvider;

  private ShareLabelsProvider_Factory(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    this.contextProvider = contextProvider;
    this.shareExpirityProvider = shareExpirityProvider;
  }

  @Override
  public ShareLabelsProvider get() {
    // The context comes first and the decider second, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), shareExpirityProvider.get());
  }

  public static ShareLabelsProvider_Factory create(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    return new ShareLabelsProvider_Factory(contextProvider, shareExpirityProvider);
  }

  public static ShareLabelsProvider newInstance(Context context,
      ShareExpirityDecider shareExpirity) {
    // Static wrapper around the constructor, shared with get.
    return new ShareLabelsProvider(context, shareExpirity);
  }
}
