/*
 * Supplies ExportedActivitiesRetriever objects, each built from the Android Context that the
 * stored provider returns at the moment get is called. Holding the provider rather than a Context
 * defers the lookup until an object is requested. Every get yields a new retriever, and
 * CompatibleApps_Factory consumes these as its first dependency.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import android.content.Context;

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
public final class ExportedActivitiesRetriever_Factory implements Factory<ExportedActivitiesRetriever> {
    private final Provider<Context> contextProvider;

    private ExportedActivitiesRetriever_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ExportedActivitiesRetriever get() {
        return newInstance(contextProvider.get());
    }

    public static ExportedActivitiesRetriever_Factory create(Provider<Context> contextProvider) {
        return new ExportedActivitiesRetriever_Factory(contextProvider);
    }

    public static ExportedActivitiesRetriever newInstance(Context context) {
        return new ExportedActivitiesRetriever(context);
    }
}
