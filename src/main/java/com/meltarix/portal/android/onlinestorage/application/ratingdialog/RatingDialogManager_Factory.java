/*
 * Builds RatingDialogManager objects from five collaborators: the review launcher, crash tracking,
 * app stats, a Play Services availability checker and the development config. create stores one
 * provider for each. get resolves all five in constructor order and passes them to newInstance, a
 * direct constructor call that also works without providers. The Singleton scope is recorded here
 * only as metadata. get itself keeps no instance and returns a new manager on every call.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog;

import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RatingDialogManager_Factory implements Factory<RatingDialogManager> {
  /**
   * InAppReviewLauncher_Factory and AppStats_Factory in this package are Factory implementations
   * for these exact types, so they can serve as these two providers.
   */
  private final Provider<InAppReviewLauncher> inAppReviewLauncherProvider;

  private final Provider<CrashTrackingManager> crashManagerProvider;

  private final Provider<AppStats> appStatsProvider;

  private final Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private RatingDialogManager_Factory(Provider<InAppReviewLauncher> inAppReviewLauncherProvider,
      Provider<CrashTrackingManager> crashManagerProvider,
      Provider<AppStats> appStatsProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider) {
    this.inAppReviewLauncherProvider = inAppReviewLauncherProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.appStatsProvider = appStatsProvider;
    this.playServicesAvailabilityCheckerProvider = playServicesAvailabilityCheckerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
  }

  @Override
  public RatingDialogManager get() {
    // The five providers are resolved left to right before the constructor runs. If one throws,
    // the providers after it are never asked and no manager is created.
    return newInstance(inAppReviewLauncherProvider.get(), crashManagerProvider.get(), appStatsProvider.get(), playServicesAvailabilityCheckerProvider.get(), developmentConfigProvider.get());
  }

  public static RatingDialogManager_Factory create(
      Provider<InAppReviewLauncher> inAppReviewLauncherProvider,
      Provider<CrashTrackingManager> crashManagerProvider,
      Provider<AppStats> appStatsProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider) {
    return new RatingDialogManager_Factory(inAppReviewLauncherProvider, crashManagerProvider, appStatsProvider, playServicesAvailabilityCheckerProvider, developmentConfigProvider);
  }

  /**
   * The parameter order follows RatingDialogManager's constructor. Because all five types differ,
   * an accidental reordering is caught at compile time.
   */
  public static RatingDialogManager newInstance(InAppReviewLauncher inAppReviewLauncher,
      CrashTrackingManager crashManager, AppStats appStats,
      PlayServicesAvailabilityChecker playServicesAvailabilityChecker,
      DevelopmentConfig developmentConfig) {
    return new RatingDialogManager(inAppReviewLauncher, crashManager, appStats, playServicesAvailabilityChecker, developmentConfig);
  }
}
