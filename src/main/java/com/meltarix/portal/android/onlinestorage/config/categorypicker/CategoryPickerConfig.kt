/*
 * Reads the stored variant string on each call and maps it to a typed variant, which is Undefined
 * when the string is not recognized.
 */
package com.meltarix.portal.android.onlinestorage.config.categorypicker

class CategoryPickerConfig(private val categoryPickerConfigStore: CategoryPickerConfigStore) {

    fun getCategoryPickerVariant(): CategoryPickerConfigVariant {
        return CategoryPickerConfigVariant.from(categoryPickerConfigStore.getCategoryPickerVariant())
    }
}
