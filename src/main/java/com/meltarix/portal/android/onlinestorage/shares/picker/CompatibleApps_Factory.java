/*
 * Supplies CompatibleApps objects built from an ExportedActivitiesRetriever and a
 * SharingPickerStore. create stores both providers. Each get resolves the retriever first, then
 * the store, and hands them to the constructor through newInstance. Both dependencies have
 * factories in this package that build them from an Android Context, and the resulting
 * CompatibleApps is in turn the first argument of SharingPickerViewModelFactory.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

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
public final class CompatibleApps_Factory implements Factory<CompatibleApps> {
    private final Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider;

    private final Provider<SharingPickerStore> storeProvider;

    private CompatibleApps_Factory(
        Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
        Provider<SharingPickerStore> storeProvider) {
        this.exportedActivitiesRetrieverProvider = exportedActivitiesRetrieverProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public CompatibleApps get() {
        // If the retriever provider throws, the store provider is never asked.
        return newInstance(exportedActivitiesRetrieverProvider.get(), storeProvider.get());
    }

    public static CompatibleApps_Factory create(
        Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
        Provider<SharingPickerStore> storeProvider) {
        return new CompatibleApps_Factory(exportedActivitiesRetrieverProvider, storeProvider);
    }

    public static CompatibleApps newInstance(
        ExportedActivitiesRetriever exportedActivitiesRetriever, SharingPickerStore store) {
        return new CompatibleApps(exportedActivitiesRetriever, store);
    }
}
