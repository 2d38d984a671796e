/*
 * Stand-in for materialscrollbar (com.turingtechnologies.materialscrollbar:library, served only by
 * JCenter, which this build does not reach): only the members the app calls. The label shown beside
 * a scrollbar's handle: for a position of the list it shows the text its subclass makes from the
 * list's adapter, sized by the subclass's text size, width and height (in dp).
 *
 * @param <T> the adapter type the subclass reads its labels from
 * @param <U> kept for the subclasses' declarations; this stand-in does not use it
 */
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class Indicator<T, U> extends FrameLayout {

    protected Context context;
    private final TextView label;

    public Indicator(@NonNull Context context, @NonNull Class<T> adapterType) {
        super(context);
        this.context = context;
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The label of the item at the position, read from the list's adapter. */
    protected abstract String getTextElement(Integer position, T adapter);

    protected abstract int getTextSize();

    /** 0 or less leaves the width to getTextElement. */
    protected abstract int getIndicatorWidth();

    protected abstract int getIndicatorHeight();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (getIndicatorWidth() > 0) {
                params.width = dp(getIndicatorWidth());
            }
            params.height = dp(getIndicatorHeight());
            setLayoutParams(params);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
