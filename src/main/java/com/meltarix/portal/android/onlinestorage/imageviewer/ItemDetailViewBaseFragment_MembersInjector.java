/*
 * Writes the three injected dependencies into an ItemDetailViewBaseFragment. injectMembers asks
 * each provider once and passes the result to one setter per field. The setters are public and
 * static so that subclass injectors, such as ImagePreviewFragment's, can fill the inherited fields
 * without an instance of this class. They assign the fields directly, which works because the
 * fields are package-private and this class shares their package.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import com.squareup.picasso.Picasso;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailViewBaseFragment_MembersInjector implements MembersInjector<ItemDetailViewBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Picasso> cachedPicassoProvider;

  public ItemDetailViewBaseFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Picasso> cachedPicassoProvider) {
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cachedPicassoProvider = cachedPicassoProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor.
   */
  public static MembersInjector<ItemDetailViewBaseFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Picasso> cachedPicassoProvider) {
    return new ItemDetailViewBaseFragment_MembersInjector(
        trackerProvider, onlineStorageAccountManagerProvider, cachedPicassoProvider);
  }

  @Override
  public void injectMembers(ItemDetailViewBaseFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectCachedPicasso(instance, cachedPicassoProvider.get());
  }

  /**
   * No check is made: whatever the provider returned is stored as is.
   */
  public static void injectTracker(ItemDetailViewBaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOnlineStorageAccountManager(
      ItemDetailViewBaseFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectCachedPicasso(
      ItemDetailViewBaseFragment instance, Picasso cachedPicasso) {
    instance.cachedPicasso = cachedPicasso;
  }
}
