/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. Shows the label the
 * adapter gives for the item.
 */
package com.turingtechnologies.materialscrollbar;

import android.content.Context;

import androidx.annotation.NonNull;

public class CustomIndicator extends Indicator<ICustomAdapter, CustomIndicator> {

    public CustomIndicator(@NonNull Context context) {
        super(context, ICustomAdapter.class);
    }

    @Override
    protected String getTextElement(Integer position, ICustomAdapter adapter) {
        String text = adapter.getCustomStringForElement(position);
        return text == null ? "" : text;
    }

    @Override
    protected int getTextSize() {
        return 25;
    }

    @Override
    protected int getIndicatorWidth() {
        return 100;
    }

    @Override
    protected int getIndicatorHeight() {
        return 40;
    }
}
