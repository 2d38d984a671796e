/*
 * Fills the analytics, share expiry decider and share labels fields of an
 * InternalShareListViewHolder that already exists, under Dagger's MembersInjector contract. create
 * captures the three providers once. Each injectMembers call then asks them for a value in a fixed
 * order: analytics, expiry decider, labels. The first two fields are written through the static
 * injectors of AbstractResourceViewHolder and ResourceViewHolder, and only the labels field is
 * written by this class itself.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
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
public final class InternalShareListViewHolder_MembersInjector implements MembersInjector<InternalShareListViewHolder> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

    private final Provider<ShareLabelsProvider> shareLabelsProvider;

    private InternalShareListViewHolder_MembersInjector(
        Provider<Analytics> analyticsProvider,
        Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
        Provider<ShareLabelsProvider> shareLabelsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
        this.shareLabelsProvider = shareLabelsProvider;
    }

    @Override
    public void injectMembers(InternalShareListViewHolder instance) {
        // No null check is made, so whatever each provider returns is stored as is. If one get
        // throws, the fields set before it stay set and the later ones are left untouched.
        AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
        injectShareLabelsProvider(instance, shareLabelsProvider.get());
    }

    public static MembersInjector<InternalShareListViewHolder> create(
        Provider<Analytics> analyticsProvider,
        Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
        Provider<ShareLabelsProvider> shareLabelsProvider) {
        return new InternalShareListViewHolder_MembersInjector(analyticsProvider, shareExpirityDeciderProvider, shareLabelsProvider);
    }

    // The annotation names the exact field written below. Because the field is assigned directly,
    // it cannot be private, and renaming it means changing both the string and the assignment.
    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder.shareLabelsProvider")
    public static void injectShareLabelsProvider(InternalShareListViewHolder instance,
        ShareLabelsProvider shareLabelsProvider) {
        instance.shareLabelsProvider = shareLabelsProvider;
    }
}
