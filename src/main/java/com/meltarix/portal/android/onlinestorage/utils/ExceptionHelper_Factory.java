/*
 * Produces ExceptionHelper objects from a CloudSnackbar, the OnlineStorageAccountManager and the
 * HostApi, each taken from its own provider. get() resolves the three providers in that order and
 * passes the values to newInstance(), which calls the constructor. No result is kept, so each
 * get() yields a new helper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ExceptionHelper_Factory implements Factory<ExceptionHelper> {
  /**
   * The three providers are held for the factory's lifetime and read only inside get().
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private ExceptionHelper_Factory(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public ExceptionHelper get() {
    // A failure in any provider stops the build, and the providers after it are not asked.
    return newInstance(cloudSnackbarProvider.get(), onlineStorageAccountManagerProvider.get(), hostApiProvider.get());
  }

  public static ExceptionHelper_Factory create(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExceptionHelper_Factory(cloudSnackbarProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  /**
   * Usable with ready values when no providers are at hand. The argument order matches the
   * constructor's.
   */
  public static ExceptionHelper newInstance(CloudSnackbar cloudSnackbar,
      OnlineStorageAccountManager onlineStorageAccountManager, HostApi hostApi) {
    return new ExceptionHelper(cloudSnackbar, onlineStorageAccountManager, hostApi);
  }
}
