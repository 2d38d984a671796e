/*
 * Sets the HostApi and OnlineStorageAccountManager fields of a BadCredentialsDialog that already
 * exists. injectMembers() takes one value from each provider and writes it through the matching
 * static method, host API first. Those static methods can also be called on their own to set a
 * single field.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BadCredentialsDialog_MembersInjector implements MembersInjector<BadCredentialsDialog> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Private, so create() is the only public way to get an injector, which keeps its two providers
   * for its whole life.
   */
  private BadCredentialsDialog_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public void injectMembers(BadCredentialsDialog instance) {
    // If the host API provider throws, the account manager field is left unset.
    injectHostApi(instance, hostApiProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static MembersInjector<BadCredentialsDialog> create(
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BadCredentialsDialog_MembersInjector(hostApiProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Assigns the field directly from outside the class, which needs the field to be visible in this
   * package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.hostApi")
  public static void injectHostApi(BadCredentialsDialog instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(BadCredentialsDialog instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
