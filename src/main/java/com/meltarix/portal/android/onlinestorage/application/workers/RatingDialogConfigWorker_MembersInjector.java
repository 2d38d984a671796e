/*
 * Fills the four non-private fields of RatingDialogConfigWorker: hostAccountManager,
 * packageInformation, appStats and okHttpClient, the last being an OkHttp client. Each is taken
 * from its own provider. injectMembers pulls one value from each provider in a fixed order and
 * hands it to the matching static inject method. That method assigns it straight to the worker's
 * field. The static methods can also set a single field alone, so a caller can fill or replace one
 * dependency without touching the rest.
 */
package com.meltarix.portal.android.onlinestorage.application.workers;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds only the providers; no values are fetched until injectMembers runs.
 */
public final class RatingDialogConfigWorker_MembersInjector
        implements MembersInjector<RatingDialogConfigWorker> {

    private final Provider<HostAccountManager> hostAccountManagerProvider;

    private final Provider<PackageInformation> packageInformationProvider;

    private final Provider<AppStats> appStatsProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RatingDialogConfigWorker_MembersInjector(final Provider<HostAccountManager>
                                                            hostAccountManagerProvider, final Provider<PackageInformation> packageInformationProvider,
                                                    final Provider<AppStats> appStatsProvider,
                                                    final Provider<OkHttpClient> okHttpClientProvider) {

        this.hostAccountManagerProvider = hostAccountManagerProvider;
        this.packageInformationProvider = packageInformationProvider;
        this.appStatsProvider = appStatsProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Same as calling the constructor with the same four providers in the same order.
     */
    public static MembersInjector<RatingDialogConfigWorker> create(
            Provider<HostAccountManager> hostAccountManagerProvider,
            Provider<PackageInformation> packageInformationProvider,
            Provider<AppStats> appStatsProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new RatingDialogConfigWorker_MembersInjector(hostAccountManagerProvider,
                packageInformationProvider, appStatsProvider, okHttpClientProvider);
    }

    /**
     * Can be called more than once on the same worker; each call asks every provider again and
     * overwrites all four fields.
     */
    @Override
    public void injectMembers(RatingDialogConfigWorker instance) {
        // The fields are assigned one after another. If a provider throws, the fields already set
        // keep their new values and the later ones are left as they were.
        injectHostAccountManager(instance, hostAccountManagerProvider.get());
        injectPackageInformation(instance, packageInformationProvider.get());
        injectAppStats(instance, appStatsProvider.get());
        injectOkHttpClient(instance, okHttpClientProvider.get());
    }

    public static void injectHostAccountManager(RatingDialogConfigWorker instance,
                                                HostAccountManager hostAccountManager) {
        instance.hostAccountManager = hostAccountManager;
    }

    public static void injectPackageInformation(RatingDialogConfigWorker instance,
                                                PackageInformation packageInformation) {
        instance.packageInformation = packageInformation;
    }

    public static void injectAppStats(RatingDialogConfigWorker instance, AppStats appStats) {
        instance.appStats = appStats;
    }

    /**
     * Replaces only the HTTP client. The other three fields keep whatever values they already
     * have.
     */
    public static void injectOkHttpClient(RatingDialogConfigWorker instance,
                                          OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
