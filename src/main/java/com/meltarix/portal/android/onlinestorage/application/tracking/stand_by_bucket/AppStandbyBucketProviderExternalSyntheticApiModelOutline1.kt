/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket

class AppStandbyBucketProviderExternalSyntheticApiModelOutline1 {
}
