/*
 * Supplies SharingPickerStore objects built from the Android Context that the stored provider
 * returns when get is called. Each call makes a new store. CompatibleApps_Factory takes these as
 * its second dependency, so each CompatibleApps built through that factory receives its own store
 * unless the provider bound there shares one.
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
public final class SharingPickerStore_Factory implements Factory<SharingPickerStore> {
    private final Provider<Context> contextProvider;

    private SharingPickerStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharingPickerStore get() {
        return newInstance(contextProvider.get());
    }

    public static SharingPickerStore_Factory create(Provider<Context> contextProvider) {
        return new SharingPickerStore_Factory(contextProvider);
    }

    public static SharingPickerStore newInstance(Context context) {
        return new SharingPickerStore(context);
    }
}
