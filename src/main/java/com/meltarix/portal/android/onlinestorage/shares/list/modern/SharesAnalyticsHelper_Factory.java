/*
 * Builds SharesAnalyticsHelper objects for Dagger from an Analytics instance and a
 * FeatureFlagsConfigStore. create captures the two providers. get resolves both, analytics first,
 * and passes them to newInstance, which calls the constructor. The helper it produces is the only
 * dependency of both SharesViewModelFactory_Factory and SharesViewModel_Factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern;

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class SharesAnalyticsHelper_Factory implements Factory<SharesAnalyticsHelper> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

    private SharesAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
                                          Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
    }

    @Override
    public SharesAnalyticsHelper get() {
        return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
    }

    public static SharesAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
                                                       Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
        return new SharesAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
    }

    // Bypasses the providers, so a caller that already holds both dependencies can build the
    // helper directly.
    public static SharesAnalyticsHelper newInstance(Analytics analytics,
                                                    FeatureFlagsConfigStore featureFlagsConfigStore) {
        return new SharesAnalyticsHelper(analytics, featureFlagsConfigStore);
    }
}
