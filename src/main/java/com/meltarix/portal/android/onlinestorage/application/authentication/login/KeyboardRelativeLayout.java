/*
 * Infers soft-keyboard visibility from measurement. The largest height it has been measured with
 * counts as the full height. A measured height below the current height reports the keyboard as
 * shown, and a return to the full height reports it as hidden. The listener is optional, and
 * without one notifications are dropped.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class KeyboardRelativeLayout extends RelativeLayout {

    private KeyboardChangeListener keyboardListener;
    private int fullDisplayHeight;

    public KeyboardRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardStateChangedListener(KeyboardChangeListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int originHeight = getHeight();
        // fullDisplayHeight only grows: a first measure of 1800 stores 1800, and a later 1000
        // leaves it at 1800.
        if (fullDisplayHeight == 0 || fullDisplayHeight < currentHeight) {
            fullDisplayHeight = currentHeight;
        }
        // Example: current height 1800 and a spec of 1000 report shown, and a later spec of 1800
        // reports hidden. A spec of 1200 after 1000 reports neither. Either callback can fire
        // again on repeated measures.
        if (originHeight > currentHeight) {
            notifyKeyboardShown();
        } else if (currentHeight == fullDisplayHeight) {
            notifyKeyboardHidden();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardShown();
        }
    }

    public interface KeyboardChangeListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
