/*
 * Fills eight fields of a MediaBrowserActivity after the activity object exists, because Android
 * creates activities itself and constructor injection cannot reach them. create stores one
 * provider for each dependency. injectMembers reads each provider once and writes its value
 * through a static setter. The account manager is set through
 * AccountStateAwareActivity_MembersInjector's injectAccountManager, and the other seven through
 * this class's own static methods.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata({
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaBrowserActivity_MembersInjector implements MembersInjector<MediaBrowserActivity> {
  // The only dependency without a setter in this class; its value goes through
  // AccountStateAwareActivity_MembersInjector instead.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  // Provides the DownloadUrlRepository, whose own factory records Singleton scope.
  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  // The field is named oovPreviewCommunicator but holds an OOVPreviewRepository; the provider, the
  // setter and the InjectedFieldSignature all follow the field name, not the type.
  private final Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider;

  // Must be the CoroutineContext bound under the Dispatcher qualifier for UipDispatchers.IO, as
  // QualifierMetadata and the annotation on injectIoDispatcher record.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private MediaBrowserActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.oovPreviewCommunicatorProvider = oovPreviewCommunicatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Returns the MembersInjector interface, so callers see only injectMembers; the eight providers
  // must be passed in the same order the constructor declares them.
  public static MembersInjector<MediaBrowserActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new MediaBrowserActivity_MembersInjector(accountManagerProvider, analyticsProvider, downloadUrlRepositoryProvider, exceptionHelperProvider, resourceRepositoryProvider, timelineAlteredEventBusProvider, oovPreviewCommunicatorProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(MediaBrowserActivity instance) {
    // Writes accountManager through the other injector's static setter before any of the
    // activity's own fields are set.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
    injectOovPreviewCommunicator(instance, oovPreviewCommunicatorProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  // Each static setter assigns a field directly, so the matching field on MediaBrowserActivity
  // must be non-private and visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.analytics")
  public static void injectAnalytics(MediaBrowserActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.downloadUrlRepository")
  public static void injectDownloadUrlRepository(MediaBrowserActivity instance,
      DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.exceptionHelper")
  public static void injectExceptionHelper(MediaBrowserActivity instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.resourceRepository")
  public static void injectResourceRepository(MediaBrowserActivity instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.timelineAlteredEventBus")
  public static void injectTimelineAlteredEventBus(MediaBrowserActivity instance,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    instance.timelineAlteredEventBus = timelineAlteredEventBus;
  }

  // The InjectedFieldSignature names the activity field exactly, so renaming that field means
  // changing this signature and setter along with it.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.oovPreviewCommunicator")
  public static void injectOovPreviewCommunicator(MediaBrowserActivity instance,
      OOVPreviewRepository oovPreviewCommunicator) {
    instance.oovPreviewCommunicator = oovPreviewCommunicator;
  }

  // Carries the same Dispatcher qualifier as the activity's ioDispatcher field, so the value
  // written there is the IO-tagged coroutine context.
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.ioDispatcher")
  public static void injectIoDispatcher(MediaBrowserActivity instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
