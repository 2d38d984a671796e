package com.meltarix.portal.android.onlinestorage.view;

/**
 * The view side of a model-view-presenter screen; the presenter drives it through the methods of
 * the screen's own view interface.
 */
public interface MVPView {
}
