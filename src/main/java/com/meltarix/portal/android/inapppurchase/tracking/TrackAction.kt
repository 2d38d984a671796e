package com.meltarix.portal.android.inapppurchase.tracking

/**
 * The paywall actions and events reported to the host through [TrackIapActionListener].
 */
enum class TrackAction {
    VIEW_LANDING_PAGE,
    ACTION_EXIT,
    ACTION_PURCHASE,
    EVENT_PURCHASE_SUCCESS,
    EVENT_PURCHASE_CANCELED_BY_USER,
    EVENT_PURCHASE_FAILED,
    EVENT_TOGGLE_CLICK,
    EVENT_DISCOUNT_SHOWN,
    EVENT_FACADE_ERROR
}
