/*
 * Sets nine fields on an UploadQueueFragment that already exists: the transfer queue helper,
 * account manager, auto-upload manager, upselling performer, analytics, upselling label builder,
 * user info DB accessor, an IO coroutine context and an upload-queue analytics helper. create
 * stores one provider per field. Each injectMembers call asks every provider for a value once and
 * passes it to the matching public static setter. The fields are assigned directly, so none of
 * them may be private.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.tracker.UploadQueueAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The annotation names the Dispatcher qualifier because one dependency, the CoroutineContext, is
 * selected by that qualifier rather than by type alone.
 */
@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadQueueFragment_MembersInjector implements MembersInjector<UploadQueueFragment> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  // Typed only as CoroutineContext. The @Dispatcher(IO) qualifier on injectIoDispatcher is what
  // marks which context binding this provider must supply.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  // UploadQueueAnalyticsHelper is the type UploadQueueAnalyticsHelper_Factory builds from its own
  // Analytics and UpsellingLabelBuilder providers. The fragment can therefore hold those two types
  // both directly and inside this helper.
  private final Provider<UploadQueueAnalyticsHelper> analyticsHelperProvider;

  // The constructor is private and takes the nine providers in the same order as create and
  // injectMembers.
  private UploadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<UploadQueueAnalyticsHelper> analyticsHelperProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(UploadQueueFragment instance) {
    // Every provider is called once per injection, in this order. None of the setters reads
    // another field, so reordering these calls changes nothing except the order in which the
    // providers build their values.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectUserInfoDbAccessor(instance, userInfoDbAccessorProvider.get());
    // This is the IO-qualified context. Passing any other CoroutineContext here would still
    // compile, because the qualifier is not part of the Java type.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Nine providers are given in the same order as the fields. Each has a distinct type, so a
  // misplaced argument would normally fail to compile.
  public static MembersInjector<UploadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<UploadQueueAnalyticsHelper> analyticsHelperProvider) {
    return new UploadQueueFragment_MembersInjector(transferQueueHelperProvider, accountManagerProvider, autoUploadManagerProvider, upsellingPerformerProvider, analyticsProvider, upsellingLabelBuilderProvider, userInfoDbAccessorProvider, ioDispatcherProvider, analyticsHelperProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.accountManager")
  public static void injectAccountManager(UploadQueueFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingPerformer")
  public static void injectUpsellingPerformer(UploadQueueFragment instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.analytics")
  public static void injectAnalytics(UploadQueueFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(UploadQueueFragment instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.userInfoDbAccessor")
  public static void injectUserInfoDbAccessor(UploadQueueFragment instance,
      UserInfoDbAccessor userInfoDbAccessor) {
    instance.userInfoDbAccessor = userInfoDbAccessor;
  }

  // @Dispatcher(uipDispatcher = UipDispatchers.IO) copies the field's qualifier onto this setter,
  // matching the IO dispatcher binding the fragment expects.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.ioDispatcher")
  @Dispatcher(uipDispatcher = UipDispatchers.IO)
  public static void injectIoDispatcher(UploadQueueFragment instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // This is the last setter called by injectMembers. It simply stores the helper and does no
  // further setup.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.analyticsHelper")
  public static void injectAnalyticsHelper(UploadQueueFragment instance,
      UploadQueueAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
