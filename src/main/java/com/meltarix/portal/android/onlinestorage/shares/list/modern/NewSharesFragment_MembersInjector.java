/*
 * Sets the viewModelFactory field of a NewSharesFragment instance from a single provider, under
 * Dagger's MembersInjector contract. create stores the provider, and each injectMembers call
 * queries it anew. Injecting the same fragment twice therefore replaces the field with whatever
 * the provider returns the second time.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern;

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
public final class NewSharesFragment_MembersInjector implements MembersInjector<NewSharesFragment> {
    private final Provider<SharesViewModelFactory> viewModelFactoryProvider;

    private NewSharesFragment_MembersInjector(Provider<SharesViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(NewSharesFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<NewSharesFragment> create(
        Provider<SharesViewModelFactory> viewModelFactoryProvider) {
        return new NewSharesFragment_MembersInjector(viewModelFactoryProvider);
    }

    // Writes the field directly, so the field cannot be private, and the annotation string must
    // name that same field.
    @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment.viewModelFactory")
    public static void injectViewModelFactory(NewSharesFragment instance,
        SharesViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
