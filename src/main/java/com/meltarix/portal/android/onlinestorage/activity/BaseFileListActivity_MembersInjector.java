/*
 * Fills the two injected fields of a BaseFileListActivity for Dagger: the inherited
 * accountManager, set through AccountStateAwareActivity's injector, and its own loginHelper.
 * create stores the two providers. Each injectMembers call draws one value from each provider and
 * assigns the parent's field first.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseFileListActivity_MembersInjector implements MembersInjector<BaseFileListActivity> {
  /**
   * Backs the field declared on AccountStateAwareActivity, not a field on this class.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private BaseFileListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public void injectMembers(BaseFileListActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static MembersInjector<BaseFileListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BaseFileListActivity_MembersInjector(accountManagerProvider, loginHelperProvider);
  }

  /**
   * Public and static, so other injectors can set loginHelper without repeating the assignment.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity.loginHelper")
  public static void injectLoginHelper(BaseFileListActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
