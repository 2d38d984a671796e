/*
 * Sets the two injected fields of an ExternalShareListViewHolder, the expiry decider and the
 * labels provider, from Dagger providers. create wraps the providers once. Each injectMembers call
 * then asks every provider for a value and passes it to the static setter for that field. The
 * setters can also be called on their own with values already in hand.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalShareListViewHolder_MembersInjector implements MembersInjector<ExternalShareListViewHolder> {
  // Asked for a value on every injectMembers call rather than at construction, so the holder gets
  // whatever the provider yields at that moment.
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private ExternalShareListViewHolder_MembersInjector(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  // Fills the expiry decider before the labels provider. The holder must already exist, and
  // nothing here checks the instance or the values for null.
  @Override
  public void injectMembers(ExternalShareListViewHolder instance) {
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  public static MembersInjector<ExternalShareListViewHolder> create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new ExternalShareListViewHolder_MembersInjector(shareExpirityDeciderProvider, shareLabelsProvider);
  }

  // Assigns the field directly from another class, so that field in ExternalShareListViewHolder
  // cannot be private.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ExternalShareListViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareListViewHolder instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
