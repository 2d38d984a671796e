/*
 * Supplies SharesViewModel objects built from one SharesAnalyticsHelper, the same single
 * dependency that SharesViewModelFactory_Factory takes. Each get call requests a helper from the
 * stored provider and constructs a fresh view model through newInstance. This class holds no state
 * beyond that provider.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharesViewModel_Factory implements Factory<SharesViewModel> {
    private final Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider;

    private SharesViewModel_Factory(Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider) {
        this.sharesAnalyticsHelperProvider = sharesAnalyticsHelperProvider;
    }

    @Override
    public SharesViewModel get() {
        return newInstance(sharesAnalyticsHelperProvider.get());
    }

    public static SharesViewModel_Factory create(
        Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider
    ) {
        return new SharesViewModel_Factory(sharesAnalyticsHelperProvider);
    }

    public static SharesViewModel newInstance(SharesAnalyticsHelper sharesAnalyticsHelper) {
        return new SharesViewModel(sharesAnalyticsHelper);
    }
}
