/*
 * Gives RemoveAccountConfirmationFragment its account manager. create wraps the provider, and
 * injectMembers asks it for an instance on each call. injectOnlineStorageAccountManager writes
 * that instance straight into the fragment's field.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoveAccountConfirmationFragment_MembersInjector implements MembersInjector<RemoveAccountConfirmationFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private RemoveAccountConfirmationFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public void injectMembers(RemoveAccountConfirmationFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static MembersInjector<RemoveAccountConfirmationFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RemoveAccountConfirmationFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package. The
   * annotation records the field's fully qualified name, which must follow any rename.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(
      RemoveAccountConfirmationFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
