/*
 * Sets the four dependency fields of an ExternalSharesFragment after the fragment object already
 * exists, instead of passing them through its constructor. The injector keeps one provider per
 * field; injectMembers fetches a value from each and writes it through the matching static inject
 * method, which assigns the fragment field directly. Until injectMembers runs on an instance those
 * fields keep Java's default null, so the fragment has to be injected before any code reads them.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ExternalSharesFragment_MembersInjector
    implements MembersInjector<ExternalSharesFragment> {
  /**
   * Providers are only held here; none is queried until injectMembers runs.
   */
  private final Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private ExternalSharesFragment_MembersInjector(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.externalSharesViewModelFactoryProvider = externalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector; the argument order
   * matches the fields and must be kept in step when a dependency is added.
   */
  public static MembersInjector<ExternalSharesFragment> create(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExternalSharesFragment_MembersInjector(externalSharesViewModelFactoryProvider, exceptionHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(ExternalSharesFragment instance) {
    injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * The signature annotation names the exact fragment field this method writes; being public and
   * static, it can set this one field without a full injectMembers pass.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.externalSharesViewModelFactory")
  public static void injectExternalSharesViewModelFactory(ExternalSharesFragment instance,
      ExternalSharesViewModelFactory externalSharesViewModelFactory) {
    instance.externalSharesViewModelFactory = externalSharesViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ExternalSharesFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.hostApi")
  public static void injectHostApi(ExternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
