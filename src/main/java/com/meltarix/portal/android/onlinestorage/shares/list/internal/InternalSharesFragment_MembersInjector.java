/*
 * Fills six fields of an InternalSharesFragment from Dagger providers, among them the view model
 * factory and the resource opener. create stores one provider per field. injectMembers then reads
 * each provider once, in a fixed order, and hands each value to a static setter that assigns the
 * matching field. The static setters need no injector object, so a caller can set a single field
 * with a chosen value.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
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
public final class InternalSharesFragment_MembersInjector implements MembersInjector<InternalSharesFragment> {
  // Read only inside injectMembers, like the other five providers, so a value is requested on each
  // injection rather than once here.
  private final Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  // Private, so instances come only from create, which takes the providers in the same order as
  // the fields.
  private InternalSharesFragment_MembersInjector(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.internalSharesViewModelFactoryProvider = internalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  // Assigns the fields in declaration order. If a provider throws, the fields after it are left as
  // they were.
  @Override
  public void injectMembers(InternalSharesFragment instance) {
    injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  // Returns a new injector on each call. It holds providers, not values, so no dependency is
  // obtained until injectMembers runs.
  public static MembersInjector<InternalSharesFragment> create(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new InternalSharesFragment_MembersInjector(internalSharesViewModelFactoryProvider, exceptionHelperProvider, hostApiProvider, analyticsProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  // Each static setter assigns one field straight from its argument with no null check, so passing
  // null leaves that field null.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.internalSharesViewModelFactory")
  public static void injectInternalSharesViewModelFactory(InternalSharesFragment instance,
      InternalSharesViewModelFactory internalSharesViewModelFactory) {
    instance.internalSharesViewModelFactory = internalSharesViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.exceptionHelper")
  public static void injectExceptionHelper(InternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.hostApi")
  public static void injectHostApi(InternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.analytics")
  public static void injectAnalytics(InternalSharesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(InternalSharesFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  // Last field filled by injectMembers. Calling this setter alone changes no other field of the
  // fragment.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.resourceOpener")
  public static void injectResourceOpener(InternalSharesFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
