package com.meltarix.portal.android.inapppurchase.helper

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import java.util.regex.Pattern

internal object PeriodHelper {
    /**
     * Groups 1/2 hold years, 3/4 months, 5/6 weeks and 7/8 days. The pattern is anchored at the
     * start and has no time part.
     */
    private const val ISO_8601_PERIOD_REGEX =
        "^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?"

    /**
     * Converts a period, which is represented as string in ISO 8601 format to the PricingPeriod.
     *
     * @return a pricing period for which subscription plan is available.
     * @throws IllegalArgumentException if ISO period can't be parsed.
     */
    internal fun toPricingPeriod(period: String): PricingPeriod {
        val regex = Pattern.compile(ISO_8601_PERIOD_REGEX)
        val matcher = regex.matcher(period)
        var years = 0
        var months = 0
        var weeks = 0
        // Because of the leading ^, find matches at most once.
        while (matcher.find()) {
            if (matcher.group(1) != null) { // Y
                years = matcher.group(2).toInt()
            }
            if (matcher.group(3) != null) { // M
                months = matcher.group(4).toInt()
            }
            if (matcher.group(5) != null) { // W
                weeks = matcher.group(6).toInt()
            }
        }
        // Years take precedence over months, and months over weeks, so "P1Y6M" gives YEAR. Any
        // month count other than 3 or 6, such as 12, gives MONTH. A days-only period like "P7D"
        // throws.
        return when {
            years > 0 -> PricingPeriod.YEAR
            months > 0 -> when (months) {
                3 -> PricingPeriod.MONTH_3
                6 -> PricingPeriod.MONTH_6
                else -> PricingPeriod.MONTH
            }
            weeks > 0 -> PricingPeriod.WEEK
            else -> throw IllegalArgumentException("Invalid period")
        }
    }

    /**
     * Converts a period, which is represented as string in ISO 8601 format to the days.
     *
     * @return a number of days of subscription period.
     */
    internal fun toDays(period: String): Int {
        // A string that does not match the pattern also returns 0.
        if (period.length == 0) {
            return 0
        }
        var chunks = 0
        val regex = Pattern.compile(ISO_8601_PERIOD_REGEX)
        val matcher = regex.matcher(period)
        // Lengths are approximate: a year counts as 365 days and a month as 30. For example,
        // "P1M2W" gives 30 + 14 = 44.
        while (matcher.find()) {
            if (matcher.group(1) != null) { // Y
                chunks += matcher.group(2).toInt() * 365
            }
            if (matcher.group(3) != null) { // M
                chunks += matcher.group(4).toInt() * 30
            }
            if (matcher.group(5) != null) { // W
                chunks += matcher.group(6).toInt() * 7
            }
            if (matcher.group(7) != null) { // D
                chunks += matcher.group(8).toInt()
            }
        }
        return chunks
    }
}
