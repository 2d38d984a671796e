/*
 * Fills six fields of an existing SharingPickerDialogFragment: two list adapters, analytics, a
 * file handler, a view model factory and a share labels provider. create captures one provider per
 * field. Each injectMembers call asks every provider once, in declaration order, and writes each
 * result straight into the fragment through the matching static inject method. Those static
 * methods can also be called on their own to set a single field without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingPickerDialogFragment_MembersInjector implements MembersInjector<SharingPickerDialogFragment> {
    // This provider and the next both yield SharingPickerAdapter, but they stay separate so that
    // each field gets its own value. With a provider that builds anew on every get, such as
    // SharingPickerAdapter_Factory, the two fields never hold the same adapter.
    private final Provider<SharingPickerAdapter> appsListAdapterProvider;

    private final Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<FileHandler> fileHandlerProvider;

    // Supplies the SharingPickerViewModelFactory. When it is backed by
    // SharingPickerViewModelFactory_Factory, each get builds a new factory and resolves that
    // factory's six dependencies.
    private final Provider<SharingPickerViewModelFactory> viewModelFactoryProvider;

    private final Provider<ShareLabelsProvider> labelsProvider;

    private SharingPickerDialogFragment_MembersInjector(
        Provider<SharingPickerAdapter> appsListAdapterProvider,
        Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
        Provider<Analytics> analyticsProvider, Provider<FileHandler> fileHandlerProvider,
        Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
        Provider<ShareLabelsProvider> labelsProvider) {
        this.appsListAdapterProvider = appsListAdapterProvider;
        this.appsListForBinaryAdapterProvider = appsListForBinaryAdapterProvider;
        this.analyticsProvider = analyticsProvider;
        this.fileHandlerProvider = fileHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.labelsProvider = labelsProvider;
    }

    @Override
    public void injectMembers(SharingPickerDialogFragment instance) {
        // Order matters only on failure. No null check is made, and if a provider throws, the
        // fields already written stay set while the remaining ones keep their previous values.
        injectAppsListAdapter(instance, appsListAdapterProvider.get());
        injectAppsListForBinaryAdapter(instance, appsListForBinaryAdapterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectFileHandler(instance, fileHandlerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLabelsProvider(instance, labelsProvider.get());
    }

    public static MembersInjector<SharingPickerDialogFragment> create(
        Provider<SharingPickerAdapter> appsListAdapterProvider,
        Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
        Provider<Analytics> analyticsProvider, Provider<FileHandler> fileHandlerProvider,
        Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
        Provider<ShareLabelsProvider> labelsProvider) {
        // Argument order must follow the constructor. The two adapter providers share a type, so
        // swapping them still compiles but exchanges the values of appsListAdapter and
        // appsListForBinaryAdapter.
        return new SharingPickerDialogFragment_MembersInjector(appsListAdapterProvider, appsListForBinaryAdapterProvider, analyticsProvider, fileHandlerProvider, viewModelFactoryProvider, labelsProvider);
    }

    // Each inject method below assigns a non-private field directly. The annotation string names
    // that field, so a rename must update both.
    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListAdapter")
    public static void injectAppsListAdapter(SharingPickerDialogFragment instance,
        SharingPickerAdapter appsListAdapter) {
        instance.appsListAdapter = appsListAdapter;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListForBinaryAdapter")
    public static void injectAppsListForBinaryAdapter(SharingPickerDialogFragment instance,
        SharingPickerAdapter appsListForBinaryAdapter) {
        instance.appsListForBinaryAdapter = appsListForBinaryAdapter;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.analytics")
    public static void injectAnalytics(SharingPickerDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.fileHandler")
    public static void injectFileHandler(SharingPickerDialogFragment instance,
        FileHandler fileHandler) {
        instance.fileHandler = fileHandler;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.viewModelFactory")
    public static void injectViewModelFactory(SharingPickerDialogFragment instance,
        SharingPickerViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.labelsProvider")
    public static void injectLabelsProvider(SharingPickerDialogFragment instance,
        ShareLabelsProvider labelsProvider) {
        instance.labelsProvider = labelsProvider;
    }
}
