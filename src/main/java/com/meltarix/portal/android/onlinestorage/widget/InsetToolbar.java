/*
 * Toolbar that takes the top system window inset as its own top padding, so its content stays
 * clear of the status bar. It keeps its existing left, right and bottom padding.
 */
package com.meltarix.portal.android.onlinestorage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.WindowInsets;

public class InsetToolbar extends Toolbar {
    public InsetToolbar(Context context) {
        super(context);
    }

    public InsetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The version guard keeps these API 20 calls off older devices. Consuming the system
        // window insets stops them from being applied a second time further down the view
        // hierarchy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            setPadding(getPaddingLeft(), insets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
            return insets.consumeSystemWindowInsets();
        } else {
            return super.onApplyWindowInsets(insets);
        }
    }
}
