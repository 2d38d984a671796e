package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperOptions;

import dagger.Module;
import dagger.Provides;

/**
 * Module for providing developer options
 */
@Module
public class DeveloperModule {

    /**
     * Provide developer options for injection (default options, all disabled)
     * @return developer options
     */
    @Provides
    DeveloperOptions provideDeveloperOptions() {
        // A new options object is built on every call, so no two injection sites share one
        // instance through this method.
        return new DeveloperOptions(false);
    }

}
