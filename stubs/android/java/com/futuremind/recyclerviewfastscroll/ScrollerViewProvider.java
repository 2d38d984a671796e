/*
 * Stand-in for com.futuremind.recyclerfastscroll:fastscroll (not served by the registries this
 * build reaches): only the members the app calls. Makes the handle and the bubble of a
 * FastScroller and is told when the user grabs and releases the handle.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ScrollerViewProvider {

    private FastScroller scroller;

    void setFastScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    protected Context getContext() {
        return scroller.getContext();
    }

    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);

    public void onHandleGrabbed() {
    }

    public void onHandleReleased() {
    }
}
