/*
 * Injects an activity's dependencies from two providers: the account manager goes through the
 * parent activity's injector, and the tracker is written straight into the field. Each
 * injectMembers call asks both providers for a value, in that order.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageBrowserActivity_MembersInjector implements MembersInjector<ImageBrowserActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public ImageBrowserActivity_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<Tracker> trackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ImageBrowserActivity> create(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<Tracker> trackerProvider) {
    return new ImageBrowserActivity_MembersInjector(accountManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ImageBrowserActivity instance) {
    // Sets the inherited account manager first, through the helper that owns that field.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, so tracker must stay non-private in ImageBrowserActivity.
   */
  public static void injectTracker(ImageBrowserActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
