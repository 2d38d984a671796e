package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker;
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker_MembersInjector;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Entry point of the generated component. Instances come only from the nested Builder, which
 * checks the required modules in build().
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;
        Provider<Analytics> provideAnalyticsProvider;
        Provider<ContentResolver> provideContentResolverProvider;
        Provider<FileNotificationManager> provideFileNotificationManagerProvider;
        Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
        Provider<TransferQueueHelper> providerTransferQueueHelperProvider;
        private final DispatcherComponent dispatcherComponent;


        /**
         * Parameters with an in-place "new" (FileUtilsWrapper, ResourceHelperWrapper) get a fresh
         * object on every injection and are not shared with other workers. Provider-backed
         * parameters return whatever their provider yields, possibly a shared instance.
         */
        private UploadPreparationWorker injectUploadPreparationWorker(UploadPreparationWorker instance) {
            UploadPreparationWorker_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            UploadPreparationWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            UploadPreparationWorker_MembersInjector.injectFileUtilsWrapper(instance, new FileUtilsWrapper());
            UploadPreparationWorker_MembersInjector.injectContentResolver(instance, provideContentResolverProvider.get());
            // The IO dispatcher is read from the dependency component on each injection.
            // checkNotNullFromComponent throws if that component returns null, so a missing
            // dispatcher fails here, not later inside the worker.
            UploadPreparationWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            UploadPreparationWorker_MembersInjector.injectCloudAppMonProxy(instance, cloudAppMonProxy());
            UploadPreparationWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadPreparationWorker_MembersInjector.injectResourceHelperWrapper(instance, new ResourceHelperWrapper());
            return instance;
        }

        /**
         * Members of the base class MediaPreviewBaseFragment are injected before those declared on
         * PdfPreviewFragment. The same order applies to AccountStateAwareActivity below.
         */
        private PdfPreviewFragment injectPdfPreviewFragment(PdfPreviewFragment instance) {
            MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            PdfPreviewFragment_MembersInjector.injectFactory(instance, pdfPreviewViewModelFactory());
            return instance;
        }

        private DebugViewerActivity injectDebugViewerActivity(DebugViewerActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DebugViewerActivity_MembersInjector.injectInAppPurchaseFacadeDebugTools(instance, inAppPurchaseFacadeDebugToolsProvider.get());
            DebugViewerActivity_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
            return instance;
        }

        private IncreaseQuotaWorker injectIncreaseQuotaWorker(IncreaseQuotaWorker instance) {
            IncreaseQuotaWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            IncreaseQuotaWorker_MembersInjector.injectQuotaNetworkExecutor(instance, getQuotaNetworkExecutor());
            return instance;
        }

        private GlideDiskCacheCleanUpWorker injectGlideDiskCacheCleanUpWorker(GlideDiskCacheCleanUpWorker instance) {
            GlideDiskCacheCleanUpWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        /**
         * This method has an empty body. Calling it leaves every field of the passed object
         * untouched, and the same holds for the other empty inject methods below.
         */
        @Override
        public void inject(ResourceBrowserActivity resourceBrowserActivity) {}

        @Override
        public void inject(PclDisplayer pclDisplayer) {}

        @Override
        public void inject(AppSettingsPreferences appSettingsPreferences) {}

        @Override
        public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {}

        @Override
        public void inject(NavigationManager navigationManager) {}

        @Override
        public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {}

        @Override
        public void inject(AutoUploadManager autoUploadManager) {}

        @Override
        public void inject(BackupFolderManager backupFolderManager) {}

        @Override
        public void inject(MediaStoreHelper mediaStoreHelper) {}

        @Override
        public void inject(ExifDataManager exifDataManager) {}

        @Override
        public void inject(ExoPlayerWrapper exoPlayerWrapper) {}

        @Override
        public void inject(TransferNotificationManager transferNotificationManager) {}

        @Override
        public void inject(TransfererBase transfererBase) {}

        @Override
        public void inject(UpsellingPerformer upsellingPerformer) {}

        /**
         * Adapts the dependency component's main dispatcher to a Provider. Nothing is cached, so
         * every get() asks the component again and fails if it returns null.
         */
        private static final class MainDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            MainDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
            }
        }

        /**
         * Same as MainDispatcherProvider, but for the IO dispatcher.
         */
        private static final class IoDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
            }
        }

        /**
         * Same as MainDispatcherProvider, but for the default dispatcher.
         */
        private static final class DefaultDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            DefaultDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
            }
        }
    }

    /**
     * applicationModule and dispatcherComponent must be set before build(). trackerModule and
     * smartDriveModule fall back to default instances. Setters return this for chaining, and a
     * repeated call replaces the earlier value.
     */
    private static final class Builder implements LiveApplicationComponent.Builder {
        private ApplicationModule applicationModule;
        private DispatcherComponent dispatcherComponent;
        private SmartDriveModule smartDriveModule;

        private TrackerModule trackerModule;

        @Override
        public Builder applicationModule(ApplicationModule module) {
            // A null argument throws right away, so the mistake surfaces at the setter rather than
            // in build().
            this.applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder trackerModule(TrackerModule module) {
            this.trackerModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module is null-checked but not stored, so passing it has no effect on the built
         * component.
         */
        @Override
        @Deprecated
        public Builder premiumTrackingModule(PremiumTrackingModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder smartDriveModule(SmartDriveModule module) {
            this.smartDriveModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder dispatcherComponent(DispatcherComponent component) {
            this.dispatcherComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public LiveApplicationComponent build() {
            // Throws IllegalStateException if applicationModule was never set. This check runs
            // before the optional modules get their defaults.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Only filled in when the caller gave none, so a caller-supplied module always takes
            // precedence.
            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            if (smartDriveModule == null) {
                this.smartDriveModule = new SmartDriveModule();
            }
            // dispatcherComponent has no default. Without it, build() throws here, and the
            // injected workers would lack an IO dispatcher.
            Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
            // AppMonModule is always created here and has no setter, so callers cannot replace it.
            return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, new AppMonModule(), dispatcherComponent);
        }
    }
}
