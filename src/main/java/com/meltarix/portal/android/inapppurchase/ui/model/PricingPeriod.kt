package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * How often a subscription is paid.
 */
enum class PricingPeriod {
    WEEK,
    WEEKS_4,
    MONTH,
    MONTH_3,
    MONTH_6,
    YEAR
}
