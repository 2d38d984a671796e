package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the module's premium tracker adapter. The method keeps the name the checked-in factory
 * calls.
 */
@Module
public final class PremiumTrackingModule {

    private PremiumTrackingModule() {
    }

    @Provides
    public static PremiumTrackerAdapter providePremiumTrackerAdapter$onlinestoragemodule_gmxRelease(
            PremiumTrackerAdapterImpl adapter) {
        return adapter;
    }
}
