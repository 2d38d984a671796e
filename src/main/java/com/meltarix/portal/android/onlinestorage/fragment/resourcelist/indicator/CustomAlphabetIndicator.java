/*
 * Shrinks the library's alphabet scroll indicator by dividing the superclass's text size, width
 * and height by one shared ratio, truncating each result to an int.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.indicator;

import android.content.Context;

import com.turingtechnologies.materialscrollbar.AlphabetIndicator;

public class CustomAlphabetIndicator extends AlphabetIndicator {
    /**
     * Divisor for all three sizes; a superclass size of 28 becomes 28 / 1.4 = 20.
     */
    private static final double SIZE_DEVISION_RATIO = 1.4;

    public CustomAlphabetIndicator(Context context) {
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
