package com.meltarix.portal.android.onlinestorage.mvp;

import androidx.annotation.Nullable;

/**
 * Base of the presenters: holds the attached view between attachView and detachView and outlives
 * it, so a presenter keeps its state across the view's configuration changes.
 *
 * @param <V> the view type
 */
public abstract class Presenter<V> {

    @Nullable
    private V view;

    public final void attachView(V view) {
        if (this.view != null) {
            detachView();
        }
        this.view = view;
        onViewAttached(view);
    }

    public final void detachView() {
        if (view != null) {
            onViewDetached();
            view = null;
        }
    }

    /**
     * The attached view, or null when none is attached (check with {@link #isViewAttached()}).
     */
    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected void onViewAttached(V view) {
    }

    protected void onViewDetached() {
    }

    /**
     * Called once the presenter is dropped for good: the view is detached.
     */
    public void destroy() {
        detachView();
    }
}
