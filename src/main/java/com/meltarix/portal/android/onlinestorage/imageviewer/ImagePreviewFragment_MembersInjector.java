/*
 * Fills the three dependencies an ImagePreviewFragment inherits. Each injectMembers call asks
 * every provider once and hands the result to a static setter of the base class's injector. The
 * setters live there because the fields are declared in ItemDetailViewBaseFragment, not in this
 * subclass. Whether a provider returns a shared or a new instance depends on how it is bound.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import com.squareup.picasso.Picasso;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Picasso> cachedPicassoProvider;

  public ImagePreviewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Picasso> cachedPicassoProvider) {
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cachedPicassoProvider = cachedPicassoProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor and returns the instance as a
   * plain MembersInjector.
   */
  public static MembersInjector<ImagePreviewFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Picasso> cachedPicassoProvider) {
    return new ImagePreviewFragment_MembersInjector(
        trackerProvider, onlineStorageAccountManagerProvider, cachedPicassoProvider);
  }

  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    // The three assignments write separate fields, so their order does not matter.
    ItemDetailViewBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ItemDetailViewBaseFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, onlineStorageAccountManagerProvider.get());
    ItemDetailViewBaseFragment_MembersInjector.injectCachedPicasso(
        instance, cachedPicassoProvider.get());
  }
}
