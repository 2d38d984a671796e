/*
 * Assembles a TimelineStoreProvider from three dependencies: a Context, the
 * OnlineStorageAccountManager and a TimelineItemDatabaseProvider. The factory holds only the three
 * Provider handles passed to create(), and nothing is resolved until get(). get() pulls each
 * dependency in turn and forwards them to newInstance().
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is metadata only: get() builds a new TimelineStoreProvider every time it is
 * called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimelineStoreProvider_Factory implements Factory<TimelineStoreProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private TimelineStoreProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
  }

  @Override
  public TimelineStoreProvider get() {
    // The three get() calls run left to right, so the Context is fetched first and the database
    // provider last. If any of them throws, the TimelineStoreProvider constructor never runs.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), timelineItemDatabaseProvider.get());
  }

  public static TimelineStoreProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider) {
    return new TimelineStoreProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, timelineItemDatabaseProvider);
  }

  /**
   * Argument order must match the TimelineStoreProvider constructor. Callers holding concrete
   * instances can use this to skip the Provider indirection.
   */
  public static TimelineStoreProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider) {
    return new TimelineStoreProvider(context, onlineStorageAccountManager, timelineItemDatabaseProvider);
  }
}
