/*
 * Fills eight fields of a MediaDetailFragment from eight Providers. create stores the providers.
 * injectMembers then calls get() on each in a fixed order, from context to shareLabelsProvider,
 * and hands each value to a static inject method that assigns one field directly. Those static
 * methods can also be called on their own to set a single field. Because they write the fields
 * directly, the fragment must keep those fields visible to this class.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  // Each provider is asked for a value only inside injectMembers, so a new value may be produced
  // for each injected fragment unless the provider itself returns a shared one.
  private final Provider<Context> contextProvider;

  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  // Unlike the other fields, this name has no extra suffix: it holds a Provider of
  // ShareLabelsProvider, not a ShareLabelsProvider itself.
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  // Private, so create is the way to build one, and the arguments are stored without null checks.
  private MediaDetailFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.contextProvider = contextProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  // Assigns the fields in the order listed, and a provider that throws on get() stops the run and
  // leaves the later fields unset.
  @Override
  public void injectMembers(MediaDetailFragment instance) {
    injectContext(instance, contextProvider.get());
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    // Here shareLabelsProvider.get() yields the ShareLabelsProvider value that is stored in the
    // fragment's field of the same name.
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  // Returns a new injector on every call, holding the eight providers it was given.
  public static MembersInjector<MediaDetailFragment> create(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new MediaDetailFragment_MembersInjector(contextProvider, mediaDetailViewModelFactoryProvider, analyticsProvider, networkUtilsProvider, cloudSnackbarProvider, exceptionHelperProvider, shareExpirityDeciderProvider, shareLabelsProvider);
  }

  // The annotation names the fully qualified field this method writes, and the value is stored as
  // given, null included.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.context")
  public static void injectContext(MediaDetailFragment instance, Context context) {
    instance.context = context;
  }

  // Stores the factory object itself, and nothing here creates a view model from it.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.mediaDetailViewModelFactory")
  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance,
      MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.analytics")
  public static void injectAnalytics(MediaDetailFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.networkUtils")
  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.cloudSnackbar")
  public static void injectCloudSnackbar(MediaDetailFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.exceptionHelper")
  public static void injectExceptionHelper(MediaDetailFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  // Like the other setters, this overwrites any value the field already held, so calling it after
  // injectMembers replaces the injected one.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareExpirityDecider")
  public static void injectShareExpirityDecider(MediaDetailFragment instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(MediaDetailFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    // This is the last assignment in injectMembers, so this field is set only after all seven
    // before it succeeded.
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
