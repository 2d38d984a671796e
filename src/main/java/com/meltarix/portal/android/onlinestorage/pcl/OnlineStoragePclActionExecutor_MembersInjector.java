/*
 * Copies a Tracker from a Dagger Provider into a field of an OnlineStoragePclActionExecutor that
 * already exists. create builds the injector, and injectMembers pulls a value and hands it to
 * injectTracker.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineStoragePclActionExecutor_MembersInjector
    implements MembersInjector<OnlineStoragePclActionExecutor> {
  private final Provider<Tracker> trackerProvider;

  public OnlineStoragePclActionExecutor_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnlineStoragePclActionExecutor> create(
      Provider<Tracker> trackerProvider) {
    return new OnlineStoragePclActionExecutor_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnlineStoragePclActionExecutor instance) {
    // get is called on every injection, so whether instances share one Tracker depends on how the
    // provider is bound.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(OnlineStoragePclActionExecutor instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
