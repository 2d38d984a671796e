/*
 * Declares a marker type with one data class per tracked event on the one pager, single landing
 * page and multi landing page, each holding only a content name.
 */
package com.meltarix.portal.android.inapppurchase.analytics

interface IapTrackingSections {

    /**
     * As data classes, two sections of the same kind with equal contentName compare equal and
     * share a hash code.
     */
    data class ViewOnePager(val contentName: String) : IapTrackingSections

    data class  ExposeOnePager(val contentName: String) : IapTrackingSections

    data class  TabClickOnePager(val contentName: String) : IapTrackingSections

    data class PurchaseClickOnePager(val contentName: String) : IapTrackingSections

    /**
     * The single landing page has only view and expose sections here, with no tab, swipe or
     * purchase click section.
     */
    data class ViewSingleLandingPage(val contentName: String) : IapTrackingSections

    data class ExposeSingleLandingPage(val contentName: String) : IapTrackingSections

    data class ViewMultiLandingPage(val contentName: String) : IapTrackingSections

    data class SwipeMultiLandingPage(val contentName: String) : IapTrackingSections

    data class ExposeMultiLandingPage(val contentName: String) : IapTrackingSections

    data class PurchaseClickMultiLandingPage(val contentName: String) : IapTrackingSections

}
