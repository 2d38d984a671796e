/*
 * Dagger MembersInjector for ResourceListWithActionsContainerFragment. It holds one Provider for
 * each of eight dependencies. On each injectMembers call it takes a value from every provider and
 * passes it to the matching static inject method of BaseResourceListFragment_MembersInjector.
 * Every injected field therefore lives in the base fragment, and this class injects nothing of its
 * own.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;

import com.squareup.leakcanary.RefWatcher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceListWithActionsContainerFragment_MembersInjector
        implements MembersInjector<ResourceListWithActionsContainerFragment> {
    /**
     * Each provider is stored exactly as passed and is not called until injection, so a null
     * provider fails with a NullPointerException only when injectMembers runs.
     */
    private final Provider<Tracker> trackerProvider;

    private final Provider<RefWatcher> refWatcherProvider;

    private final Provider<Context> contextProvider;

    private final Provider<TransferQueueHelper> transferQueueHelperProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<HostApi> hostApiProvider;

    private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

    private final Provider<PowerManagerHelper> powerManagerHelperProvider;

    /**
     * Only stores the providers and does no lookups, so building the injector has no effect on
     * dependency creation.
     */
    public ResourceListWithActionsContainerFragment_MembersInjector(
            Provider<Tracker> trackerProvider,
            Provider<RefWatcher> refWatcherProvider,
            Provider<Context> contextProvider,
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<HostApi> hostApiProvider,
            Provider<RxCommandExecutor> rxCommandExecutorProvider,
            Provider<PowerManagerHelper> powerManagerHelperProvider) {
        this.trackerProvider = trackerProvider;
        this.refWatcherProvider = refWatcherProvider;
        this.contextProvider = contextProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.hostApiProvider = hostApiProvider;
        this.rxCommandExecutorProvider = rxCommandExecutorProvider;
        this.powerManagerHelperProvider = powerManagerHelperProvider;
    }

    /**
     * Static factory with the same argument order as the constructor; it returns a new injector on
     * each call.
     */
    public static MembersInjector<ResourceListWithActionsContainerFragment> create(
            Provider<Tracker> trackerProvider,
            Provider<RefWatcher> refWatcherProvider,
            Provider<Context> contextProvider,
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<HostApi> hostApiProvider,
            Provider<RxCommandExecutor> rxCommandExecutorProvider,
            Provider<PowerManagerHelper> powerManagerHelperProvider) {
        return new ResourceListWithActionsContainerFragment_MembersInjector(
                trackerProvider,
                refWatcherProvider,
                contextProvider,
                transferQueueHelperProvider,
                onlineStorageAccountManagerProvider,
                hostApiProvider,
                rxCommandExecutorProvider,
                powerManagerHelperProvider);
    }

    /**
     * Calls get() once per provider for each instance injected, so the providers' own scoping
     * decides whether two fragments share the same Tracker, Context or other object.
     */
    @Override
    public void injectMembers(ResourceListWithActionsContainerFragment instance) {
        // Each value is handed to the base-class inject method for that field, in a fixed order
        // from tracker to power manager helper.
        BaseResourceListFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseResourceListFragment_MembersInjector.injectRefWatcher(instance, refWatcherProvider.get());
        BaseResourceListFragment_MembersInjector.injectContext(instance, contextProvider.get());
        BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
        // The account manager is fetched and passed in the same way as the other seven
        // dependencies.
        BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance,
                onlineStorageAccountManagerProvider.get());
        BaseResourceListFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
        BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
        BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, powerManagerHelperProvider.get());
    }
}
