/*
 * Supplies SharingPickerViewModelFactory objects built from six dependencies: compatible apps, a
 * share URL constructor, a share expiry decider, a shares repository, analytics and a resource
 * opener decider. create stores one provider per dependency, get resolves all six in that order on
 * every call, and newInstance passes them positionally to the constructor. When the compatible
 * apps provider is CompatibleApps_Factory, a single get also builds a new CompatibleApps along
 * with its retriever and store, each from a Context. SharingPickerDialogFragment_MembersInjector
 * writes the result into the fragment's viewModelFactory field.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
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
public final class SharingPickerViewModelFactory_Factory implements Factory<SharingPickerViewModelFactory> {
    // This provider is resolved first in get; see CompatibleApps_Factory for what it may build.
    private final Provider<CompatibleApps> compatibleAppsProvider;

    private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

    private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

    private final Provider<SharesRepository> sharesRepositoryProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    private SharingPickerViewModelFactory_Factory(Provider<CompatibleApps> compatibleAppsProvider,
        Provider<ShareUrlConstructor> shareUrlConstructorProvider,
        Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
        Provider<SharesRepository> sharesRepositoryProvider,
        Provider<Analytics> analyticsProvider,
        Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
        this.compatibleAppsProvider = compatibleAppsProvider;
        this.shareUrlConstructorProvider = shareUrlConstructorProvider;
        this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
        this.sharesRepositoryProvider = sharesRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    }

    @Override
    public SharingPickerViewModelFactory get() {
        return newInstance(compatibleAppsProvider.get(), shareUrlConstructorProvider.get(), shareExpirityDeciderProvider.get(), sharesRepositoryProvider.get(), analyticsProvider.get(), resourceOpenerDeciderProvider.get());
    }

    public static SharingPickerViewModelFactory_Factory create(
        Provider<CompatibleApps> compatibleAppsProvider,
        Provider<ShareUrlConstructor> shareUrlConstructorProvider,
        Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
        Provider<SharesRepository> sharesRepositoryProvider,
        Provider<Analytics> analyticsProvider,
        Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
        return new SharingPickerViewModelFactory_Factory(compatibleAppsProvider, shareUrlConstructorProvider, shareExpirityDeciderProvider, sharesRepositoryProvider, analyticsProvider, resourceOpenerDeciderProvider);
    }

    // The parameters are positional and all have distinct types, so the compiler rejects a
    // reordered call. Adding a dependency means updating this signature, the constructor call, the
    // get call, create and the private constructor together.
    public static SharingPickerViewModelFactory newInstance(CompatibleApps compatibleApps,
        ShareUrlConstructor shareUrlConstructor, ShareExpirityDecider shareExpirityDecider,
        SharesRepository sharesRepository, Analytics analytics,
        ResourceOpenerDecider resourceOpenerDecider) {
        return new SharingPickerViewModelFactory(compatibleApps, shareUrlConstructor, shareExpirityDecider, sharesRepository, analytics, resourceOpenerDecider);
    }
}
