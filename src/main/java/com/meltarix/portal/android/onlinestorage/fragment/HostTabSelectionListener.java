package com.meltarix.portal.android.onlinestorage.fragment;

/**
 * Implemented by the fragments that sit in a tab of the host: told when their tab is selected,
 * left, or selected again while already shown.
 */
public interface HostTabSelectionListener {

    void onItemSelected();

    void onItemUnselected();

    default void onItemReselected() {
    }
}
