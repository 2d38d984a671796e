package com.meltarix.portal.android.onlinestorage.mvp;

/**
 * A view of the MVP pattern: it names the key its presenter is cached under and builds the
 * presenter when none is cached yet (see injection.PresenterProvider).
 */
public interface MVPView {

    PresenterId getPresenterId();

    Presenter<?> createPresenter();
}
