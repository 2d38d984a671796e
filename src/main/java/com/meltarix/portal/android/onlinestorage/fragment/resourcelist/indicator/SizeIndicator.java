/*
 * Shrinks the library's custom scroll indicator by dividing the superclass's text size, width and
 * height by one shared ratio and truncating each result to an int.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.indicator;

import android.content.Context;

import com.turingtechnologies.materialscrollbar.CustomIndicator;

public class SizeIndicator extends CustomIndicator {
    /**
     * Divisor for all three sizes; a superclass value of 50 becomes 50 / 1.6 = 31.25, truncated to
     * 31.
     */
    private static final double SIZE_DEVISION_RATIO = 1.6;

    public SizeIndicator(Context context) {
        super(context);
    }

    @Override
    protected int getTextSize() {
        return (int) (super.getTextSize()/SIZE_DEVISION_RATIO);
    }

    @Override
    protected int getIndicatorWidth() {
        return (int) (super.getIndicatorWidth()/SIZE_DEVISION_RATIO);
    }

    @Override
    protected int getIndicatorHeight() {
        return (int) (super.getIndicatorHeight()/SIZE_DEVISION_RATIO);
    }
}
