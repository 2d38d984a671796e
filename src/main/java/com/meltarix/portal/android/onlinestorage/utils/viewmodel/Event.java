package com.meltarix.portal.android.onlinestorage.utils.viewmodel;

import androidx.annotation.Nullable;

/**
 * A value delivered through LiveData that is to be handled once (navigation, a dialog): the
 * first {@link #getContentIfNotHandled()} returns it, later calls return null.
 */
public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    @Nullable
    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /** The value, handled or not. */
    public T peekContent() {
        return content;
    }

    public synchronized boolean hasBeenHandled() {
        return handled;
    }
}
