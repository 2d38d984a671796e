/*
 * Supplies SharesViewModelFactory objects whose only constructor argument is a
 * SharesAnalyticsHelper taken from the captured provider. Each get call builds a new factory
 * object. When the provider is a SharesAnalyticsHelper_Factory, that same call also builds a new
 * helper from Analytics and FeatureFlagsConfigStore.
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
public final class SharesViewModelFactory_Factory implements Factory<SharesViewModelFactory> {
    private final Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider;

    private SharesViewModelFactory_Factory(Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider) {
        this.sharesAnalyticsHelperProvider = sharesAnalyticsHelperProvider;
    }

    @Override
    public SharesViewModelFactory get() {
        return newInstance(sharesAnalyticsHelperProvider.get());
    }

    public static SharesViewModelFactory_Factory create(
        Provider<SharesAnalyticsHelper> sharesAnalyticsHelperProvider) {
        return new SharesViewModelFactory_Factory(sharesAnalyticsHelperProvider);
    }

    // This is the construction path get uses, and it can also be called without any provider once
    // a helper is at hand.
    public static SharesViewModelFactory newInstance(SharesAnalyticsHelper sharesAnalyticsHelper) {
        return new SharesViewModelFactory(sharesAnalyticsHelper);
    }
}
