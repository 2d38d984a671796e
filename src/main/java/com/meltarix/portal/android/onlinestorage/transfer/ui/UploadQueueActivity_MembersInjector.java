/*
 * Sets two fields on an UploadQueueActivity that already exists: the account manager and a
 * HostApi. The account manager is written through AccountStateAwareActivity_MembersInjector's
 * static setter, while hostApi uses this class's own setter. create stores both providers, and
 * injectMembers pulls a value from each whenever an activity is injected.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadQueueActivity_MembersInjector implements MembersInjector<UploadQueueActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private UploadQueueActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public void injectMembers(UploadQueueActivity instance) {
    // This setter belongs to AccountStateAwareActivity_MembersInjector and accepts this activity.
    // That is why this class has no injectAccountManager of its own.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  public static MembersInjector<UploadQueueActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new UploadQueueActivity_MembersInjector(accountManagerProvider, hostApiProvider);
  }

  // This is the only field setter declared here.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity.hostApi")
  public static void injectHostApi(UploadQueueActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
