/*
 * Stand-in for com.futuremind.recyclerfastscroll:fastscroll (not served by the registries this
 * build reaches): only the members the app calls. A vertical scrollbar for a RecyclerView whose
 * handle follows the list and, when dragged, scrolls the list to the matching position; the
 * bubble is shown beside the handle while it is held.
 */
package com.futuremind.recyclerviewfastscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private boolean handleHeld;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (!handleHeld) {
                updateHandlePosition();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        viewProvider.setFastScroller(this);
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, bubbleParams);
        LayoutParams handleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        addView(handle, handleParams);
        handle.setOnTouchListener((view, event) -> onHandleTouch(event));
        updateHandlePosition();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        updateHandlePosition();
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private boolean onHandleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleHeld = true;
                bubble.setVisibility(VISIBLE);
                if (viewProvider != null) {
                    viewProvider.onHandleGrabbed();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY() - getLocationOnScreenY();
                scrollTo(y / Math.max(1, getHeight() - handle.getHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleHeld = false;
                bubble.setVisibility(INVISIBLE);
                if (viewProvider != null) {
                    viewProvider.onHandleReleased();
                }
                return true;
            default:
                return false;
        }
    }

    private int getLocationOnScreenY() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }

    /** Scrolls the list to the given share (0 to 1) of its items and moves the handle there. */
    private void scrollTo(float proportion) {
        float clamped = Math.max(0f, Math.min(1f, proportion));
        setHandleOffset(clamped);
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int position = Math.min(count - 1, (int) (clamped * count));
        RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private void updateHandlePosition() {
        if (handle == null || recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        boolean scrollable = range > 0;
        handle.setVisibility(scrollable ? VISIBLE : INVISIBLE);
        if (scrollable) {
            setHandleOffset(recyclerView.computeVerticalScrollOffset() / (float) range);
        }
    }

    private void setHandleOffset(float proportion) {
        float y = proportion * Math.max(0, getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(Math.max(0, y - bubble.getHeight() + handle.getHeight() / 2f));
    }
}
