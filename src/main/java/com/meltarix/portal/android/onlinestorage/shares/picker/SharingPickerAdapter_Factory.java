/*
 * Supplies SharingPickerAdapter objects that need no dependencies, so one shared factory object
 * serves every caller. create hands out the InstanceHolder singleton, which the JVM builds on
 * first access to that holder class. Each get call still returns a new adapter.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingPickerAdapter_Factory implements Factory<SharingPickerAdapter> {
    @Override
    public SharingPickerAdapter get() {
        return newInstance();
    }

    public static SharingPickerAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SharingPickerAdapter newInstance() {
        return new SharingPickerAdapter();
    }

    private static final class InstanceHolder {
        static final SharingPickerAdapter_Factory INSTANCE = new SharingPickerAdapter_Factory();
    }
}
