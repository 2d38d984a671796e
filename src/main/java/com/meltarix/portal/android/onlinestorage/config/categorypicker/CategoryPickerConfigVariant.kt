/*
 * Closed set of A/B variants, each pairing a variant name with a test-group label. from() maps a
 * stored name string back to its object, the inverse of reading variantName.
 */
package com.meltarix.portal.android.onlinestorage.config.categorypicker

sealed interface CategoryPickerConfigVariant {

    val variantName: String
    val testGroup: String

    data object Control : CategoryPickerConfigVariant {
        override val variantName = "CloudCategoryPicker.Control"
        override val testGroup: String = "cloudcategory_01_control"
    }

    data object Variant1 : CategoryPickerConfigVariant {
        override val variantName = "CloudCategoryPicker.Variant1"
        override val testGroup: String = "cloudcategory_01_test"
    }

    data object Undefined : CategoryPickerConfigVariant {
        override val variantName: String = "CloudCategoryPicker.Undefined"
        override val testGroup: String = ""
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or an unrecognized name such as
         * "cloudcategorypicker.control" yields Undefined.
         */
        fun from(variantName: String?): CategoryPickerConfigVariant {
            return when (variantName) {
                Variant1.variantName -> Variant1
                Control.variantName -> Control
                else -> Undefined
            }
        }
    }
}
