/*
 * Sets the tracker field of an OnboardingActivity from a Tracker provider; injectMembers must run
 * before the activity uses its tracker.
 */
package com.meltarix.portal.android.onlinestorage.onboarding;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Tracker> trackerProvider;

  public OnboardingActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<Tracker> trackerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private; the static form lets a caller inject a
   * Tracker it already holds.
   */
  public static void injectTracker(OnboardingActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
