/*
 * Fills the injectable fields of NewSmartDriveActivity, including two declared higher in its class
 * hierarchy, from one provider each. injectMembers calls get() on every provider once per call and
 * writes the results: first the inherited account manager and login helper through their own
 * classes' helpers, then this class's four fields through the static helpers below. The helpers
 * assign the fields directly, which needs them to be non-private and in this package. Instances
 * are built only through create.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.RatingDialogManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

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
public final class NewSmartDriveActivity_MembersInjector implements MembersInjector<NewSmartDriveActivity> {
  // Supplies accountManager, which is written through AccountStateAwareActivity's injector helper
  // rather than one in this class.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<AppStats> appStatsProvider;

  private final Provider<RatingDialogManager> ratingDialogManagerProvider;

  private final Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider;

  // Private, so create is the only way to build an injector.
  private NewSmartDriveActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ModulesManager> modulesManagerProvider, Provider<AppStats> appStatsProvider,
      Provider<RatingDialogManager> ratingDialogManagerProvider,
      Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.modulesManagerProvider = modulesManagerProvider;
    this.appStatsProvider = appStatsProvider;
    this.ratingDialogManagerProvider = ratingDialogManagerProvider;
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public void injectMembers(NewSmartDriveActivity instance) {
    // Inherited fields are written first, then this class's; whether activities share instances
    // depends on each provider's scope, since get() is called on every injection.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectModulesManager(instance, modulesManagerProvider.get());
    injectAppStats(instance, appStatsProvider.get());
    injectRatingDialogManager(instance, ratingDialogManagerProvider.get());
    injectEnqueuer(instance, enqueuerProvider.get());
  }

  // Stores the six providers without calling them; nothing is resolved until injectMembers runs.
  public static MembersInjector<NewSmartDriveActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ModulesManager> modulesManagerProvider, Provider<AppStats> appStatsProvider,
      Provider<RatingDialogManager> ratingDialogManagerProvider,
      Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider) {
    return new NewSmartDriveActivity_MembersInjector(accountManagerProvider, loginHelperProvider, modulesManagerProvider, appStatsProvider, ratingDialogManagerProvider, enqueuerProvider);
  }

  // Records the fully qualified name of the field this helper writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity.modulesManager")
  public static void injectModulesManager(NewSmartDriveActivity instance,
      ModulesManager modulesManager) {
    // Plain field assignment with no null check.
    instance.modulesManager = modulesManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity.appStats")
  public static void injectAppStats(NewSmartDriveActivity instance, AppStats appStats) {
    instance.appStats = appStats;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity.ratingDialogManager")
  public static void injectRatingDialogManager(NewSmartDriveActivity instance,
      RatingDialogManager ratingDialogManager) {
    instance.ratingDialogManager = ratingDialogManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity.enqueuer")
  public static void injectEnqueuer(NewSmartDriveActivity instance,
      DownloadIAPConfigWorker.Enqueuer enqueuer) {
    instance.enqueuer = enqueuer;
  }
}
