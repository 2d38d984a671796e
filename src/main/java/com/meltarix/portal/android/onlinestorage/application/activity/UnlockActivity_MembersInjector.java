/*
 * Fills the two @Inject fields of UnlockActivity, accountManager and tracker, from the providers
 * it is given. injectMembers asks each provider for a value and assigns it directly to the field,
 * accountManager first and then tracker. The static inject methods set one field on its own. The
 * direct assignment needs those fields to stay non-private and in this package.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockActivity_MembersInjector implements MembersInjector<UnlockActivity> {

    private final Provider<HostAccountManager> accountManagerProvider;

    private final Provider<Tracker> trackerProvider;

    public UnlockActivity_MembersInjector(final Provider<HostAccountManager> accountManagerProvider,
                                          final Provider<Tracker> trackerProvider) {

        this.accountManagerProvider = accountManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<UnlockActivity> create(
            Provider<HostAccountManager> accountManagerProvider,
            Provider<Tracker> trackerProvider) {
        return new UnlockActivity_MembersInjector(accountManagerProvider, trackerProvider);
    }

    @Override
    public void injectMembers(UnlockActivity instance) {
        injectAccountManager(instance, accountManagerProvider.get());
        // If accountManagerProvider.get() throws, this line never runs and tracker stays unset.
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectAccountManager(UnlockActivity instance,
                                            HostAccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectTracker(UnlockActivity instance,
                                     Tracker tracker) {
        instance.tracker = tracker;
    }

}
