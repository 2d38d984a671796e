/*
 * Sets the two dependencies of an OnAccountsChangedReceiver instance created elsewhere: the
 * account refresh command and the Rx command executor. create stores one provider per field.
 * injectMembers asks each provider for a value and writes it through the matching static setter,
 * command first and executor second. The setters take ready values, so the fields can also be
 * filled without providers. The setters assign the fields directly, which works only while those
 * fields stay non-private and reachable from this package.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.application.account.RefreshAndroidAccountCommand;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnAccountsChangedReceiver_MembersInjector implements MembersInjector<OnAccountsChangedReceiver> {
  private final Provider<RefreshAndroidAccountCommand> refreshAndroidAccountCommandProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private OnAccountsChangedReceiver_MembersInjector(
      Provider<RefreshAndroidAccountCommand> refreshAndroidAccountCommandProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.refreshAndroidAccountCommandProvider = refreshAndroidAccountCommandProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public void injectMembers(OnAccountsChangedReceiver instance) {
    // Providers are resolved on every call, so each injected receiver gets whatever its provider
    // returns at that moment. If the executor provider throws, the command field is already set
    // and the executor field keeps its old value.
    injectRefreshAndroidAccountCommand(instance, refreshAndroidAccountCommandProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
  }

  public static MembersInjector<OnAccountsChangedReceiver> create(
      Provider<RefreshAndroidAccountCommand> refreshAndroidAccountCommandProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new OnAccountsChangedReceiver_MembersInjector(refreshAndroidAccountCommandProvider, rxCommandExecutorProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.receiver.OnAccountsChangedReceiver.refreshAndroidAccountCommand")
  public static void injectRefreshAndroidAccountCommand(OnAccountsChangedReceiver instance,
      RefreshAndroidAccountCommand refreshAndroidAccountCommand) {
    instance.refreshAndroidAccountCommand = refreshAndroidAccountCommand;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.receiver.OnAccountsChangedReceiver.rxCommandExecutor")
  public static void injectRxCommandExecutor(OnAccountsChangedReceiver instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }
}
