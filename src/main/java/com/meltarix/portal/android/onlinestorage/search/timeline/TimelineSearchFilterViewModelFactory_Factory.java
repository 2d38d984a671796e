/*
 * Builds a TimelineSearchFilterViewModelFactory from five dependencies: an account manager, the
 * search event bus, a timeline item database provider, analytics and a coroutine context. get
 * resolves each provider and passes the values to newInstance. newInstance calls the constructor
 * with the arguments in the same order. A new factory object is created on every get call, because
 * this class caches nothing.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The qualifier metadata shows that one dependency is bound under the Dispatcher qualifier, and
 * here that is the coroutine context. The empty scope metadata means no scope is declared for the
 * produced object.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class TimelineSearchFilterViewModelFactory_Factory implements Factory<TimelineSearchFilterViewModelFactory> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Feeds the constructor's last argument. It resolves to the CoroutineContext bound under the
   * Dispatcher qualifier, not to an unqualified one.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private TimelineSearchFilterViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Providers are resolved left to right in argument order. If one of them throws, no factory is
   * built and the providers after it are never asked.
   */
  @Override
  public TimelineSearchFilterViewModelFactory get() {
    return newInstance(onlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), analyticsProvider.get(), ioDispatcherProvider.get());
  }

  public static TimelineSearchFilterViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new TimelineSearchFilterViewModelFactory_Factory(onlineStorageAccountManagerProvider, timelineSearchEventBusProvider, timelineItemDatabaseProvider, analyticsProvider, ioDispatcherProvider);
  }

  /**
   * Can be called without providers to pass ready-made values directly. It adds no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static TimelineSearchFilterViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      TimelineSearchEventBus timelineSearchEventBus,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider, Analytics analytics,
      CoroutineContext ioDispatcher) {
    return new TimelineSearchFilterViewModelFactory(onlineStorageAccountManager, timelineSearchEventBus, timelineItemDatabaseProvider, analytics, ioDispatcher);
  }
}
