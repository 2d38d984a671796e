/*
 * Fills the injectable fields of an AutoUploadLoginWizardStep that already exists. injectMembers
 * asks each of its seven providers for a value and assigns it through one static setter per field,
 * in a fixed order from context to onboardingFlavorRetriever. The setters are public and static,
 * so a single field can also be set directly without going through injectMembers.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFlavorRetriever;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AutoUploadLoginWizardStep_MembersInjector implements MembersInjector<AutoUploadLoginWizardStep> {
  /**
   * Every provider is resolved again on each injectMembers call. Two wizard steps therefore get
   * shared or separate objects depending on how the binding behind each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnboardingFlavorRetriever> onboardingFlavorRetrieverProvider;

  private AutoUploadLoginWizardStep_MembersInjector(Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<OnboardingFlavorRetriever> onboardingFlavorRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.onboardingFlavorRetrieverProvider = onboardingFlavorRetrieverProvider;
  }

  /**
   * Writes straight into the instance's fields, so those fields must be accessible from this
   * package. A null instance fails with a NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(AutoUploadLoginWizardStep instance) {
    // If a provider's get() throws, the fields assigned before it keep their new values and the
    // later fields are left unset.
    injectContext(instance, contextProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectOnboardingFlavorRetriever(instance, onboardingFlavorRetrieverProvider.get());
  }

  /**
   * Only stores the providers and returns them behind the MembersInjector interface. Nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<AutoUploadLoginWizardStep> create(
      Provider<Context> contextProvider, Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<OnboardingFlavorRetriever> onboardingFlavorRetrieverProvider) {
    return new AutoUploadLoginWizardStep_MembersInjector(contextProvider, androidPermissionsProvider, backupFolderListFinishedEventBusProvider, autoUploadEnablerProvider, autoUploadManagerProvider, analyticsProvider, onboardingFlavorRetrieverProvider);
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The value is
   * assigned exactly as given, with no null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.context")
  public static void injectContext(AutoUploadLoginWizardStep instance, Context context) {
    instance.context = context;
  }

  /**
   * Same pattern as injectContext: a plain field write that replaces whatever the field held
   * before.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.androidPermissions")
  public static void injectAndroidPermissions(AutoUploadLoginWizardStep instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.backupFolderListFinishedEventBus")
  public static void injectBackupFolderListFinishedEventBus(
      AutoUploadLoginWizardStep instance,
      BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadEnabler")
  public static void injectAutoUploadEnabler(AutoUploadLoginWizardStep instance,
      AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  /**
   * Overwrites any earlier value, so a second injectMembers call on the same step swaps in
   * whatever the providers return that time.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadLoginWizardStep instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.analytics")
  public static void injectAnalytics(AutoUploadLoginWizardStep instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.onboardingFlavorRetriever")
  public static void injectOnboardingFlavorRetriever(AutoUploadLoginWizardStep instance,
      OnboardingFlavorRetriever onboardingFlavorRetriever) {
    // Assigned last, so this field is still unset if any earlier provider call throws.
    instance.onboardingFlavorRetriever = onboardingFlavorRetriever;
  }
}
