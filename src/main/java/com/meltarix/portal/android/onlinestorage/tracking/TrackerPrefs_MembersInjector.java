/*
 * Fills the preferences field of a TrackerPrefs instance. injectMembers takes a value from the
 * provider on every call, while injectPreferences assigns a value the caller already has.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerPrefs_MembersInjector implements MembersInjector<TrackerPrefs> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrackerPrefs_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TrackerPrefs> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TrackerPrefs_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TrackerPrefs instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TrackerPrefs instance, SharedPreferences preferences) {
    // Direct field assignment works only because preferences is package-private and this class
    // sits in the same package.
    instance.preferences = preferences;
  }
}
