package com.meltarix.portal.android.onlinestorage.fragment.navigation;

/**
 * A tab's fragment that names itself, so the host can tell which tab is shown.
 */
public interface Tagable {
    String getNavigationTag();
}
