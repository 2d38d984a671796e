/*
 * Dagger MembersInjector that fills a MediaDetailFragment's dependencies from providers supplied
 * at construction. injectMembers asks each provider for a value and hands it to a matching static
 * setter, which assigns the fragment's field directly. Because the setters write fields from
 * outside the class, those fields must be visible within this package. Each static setter can also
 * be called on its own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  /**
   * Each provider is stored exactly as given and is read only in injectMembers. None of them is
   * checked for null here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  /**
   * Stores the eight providers one to one in their fields. No value is fetched until injectMembers
   * runs.
   */
  public MediaDetailFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.contextProvider = contextProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  /**
   * Static factory equivalent to the constructor; its arguments go in the same order.
   */
  public static MembersInjector<MediaDetailFragment> create(
      Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new MediaDetailFragment_MembersInjector(contextProvider, mediaDetailViewModelFactoryProvider, trackerProvider, networkUtilsProvider, snackbarHelperProvider, exceptionHelperProvider, shareExpirityDeciderProvider, shareLabelsProvider);
  }

  /**
   * Each provider's get is called once per injection, in a fixed order from context to share
   * labels provider. If a provider throws, the exception propagates and every field after it stays
   * unset. For example, a failing tracker provider leaves the context and view-model factory set
   * but the remaining six unset.
   */
  @Override
  public void injectMembers(MediaDetailFragment instance) {
    injectContext(instance, contextProvider.get());
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null context is stored as is.
   */
  public static void injectContext(MediaDetailFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * The fragment keeps this factory instance; a new one is injected only when injectMembers runs
   * again.
   */
  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance,
      MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  public static void injectTracker(MediaDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Like the other setters, it overwrites any earlier value without checking it.
   */
  public static void injectSnackbarHelper(MediaDetailFragment instance, SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectExceptionHelper(MediaDetailFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * The static setters are independent of one another, so setting one field leaves the others
   * untouched.
   */
  public static void injectShareExpirityDecider(MediaDetailFragment instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  /**
   * The parameter shares its name with the injector's provider field but is the plain
   * ShareLabelsProvider value.
   */
  public static void injectShareLabelsProvider(MediaDetailFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
