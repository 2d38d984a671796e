package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.onlinestorage.mvp.MVPView;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.mvp.PresenterId;

import java.util.HashMap;

/**
 * Provides a {@link Presenter} instance for a given {@link MVPView},
 * cached by the view's {@link PresenterId}.
 */
@Deprecated
public class PresenterProvider {

    /**
     * Entries stay until killPresenter removes them, so a presenter outlives the view that created
     * it. The map has no locking.
     */
    private final HashMap<PresenterId, Presenter<?>> presenterCache = new HashMap<>();

    /**
     * Returns the presenter instance for a given view
     *
     * @param view A {@link MVPView} instance
     * @param <T>  The specific Presenter type
     * @return A Presenter instance
     */
    @SuppressWarnings("unchecked")
    public <T extends Presenter> T getPresenter(MVPView view) {
        PresenterId presenterId = view.getPresenterId();
        if (presenterId == null) {
            throw new IllegalArgumentException("presenter id should not be null for " +
                    view.getClass().getSimpleName());
        }

        // Only the first call for an id creates a presenter. Later views with the same id get the
        // cached one, and their createPresenter() is never called.
        Presenter presenter = presenterCache.get(presenterId);
        if (presenter == null) {
            presenter = view.createPresenter();
            presenterCache.put(presenterId, presenter);
        }

        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
        // here.
        return (T) presenter;
    }

    /**
     * Clears the presenter instance for a given view.
     *
     * @param view The view whose presenter should be killed.
     */
    public void killPresenter(MVPView view) {
        PresenterId presenterId = view.getPresenterId();
        if (presenterId == null) {
            throw new IllegalArgumentException("presenter id should not be null for " +
                    view.getClass().getSimpleName());
        }

        // Removing before destroy makes a second kill for the same id a no-op, and the next
        // getPresenter creates a fresh presenter.
        Presenter presenter = presenterCache.remove(presenterId);
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
