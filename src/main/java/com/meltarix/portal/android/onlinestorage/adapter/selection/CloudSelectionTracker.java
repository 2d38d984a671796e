package com.meltarix.portal.android.onlinestorage.adapter.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.SelectionTracker;

import java.util.Set;

/**
 * The items selected in a resource list, and the operations the list screens and their contextual
 * action bar run on them.
 *
 * @param <T> the type of the listed items
 */
public interface CloudSelectionTracker<T> {

    @NonNull
    Set<T> getSelectedResources();

    int getSelectedResourcesCount();

    /** The selected item when exactly one is selected, else null. */
    @Nullable
    T getSelectedResource();

    boolean isSelected(@Nullable T resource);

    boolean hasSelection();

    boolean areAllItemsSelected();

    boolean select(@NonNull T resource);

    void selectAll();

    boolean toggleSelection(@NonNull T resource);

    boolean clearSelection();

    void onSaveInstanceState(@NonNull Bundle state);

    void onRestoreInstanceState(@Nullable Bundle state);

    void addObserver(@NonNull SelectionTracker.SelectionObserver<?> observer);
}
