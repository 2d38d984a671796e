/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries this
 * build reaches). The tracker that SelectionTracker.Builder builds: keeps the keys, tells the
 * adapter which items to rebind and the observers what changed, and saves and restores the keys.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class DefaultSelectionTracker<K> extends SelectionTracker<K> {

    private static final String STATE_KEY_PREFIX = "androidx.recyclerview.selection:";

    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;

    DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            StorageStrategy<K> storage) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;
    }

    @NonNull
    @Override
    public Selection<K> getSelection() {
        return selection;
    }

    @Override
    public boolean isSelected(@Nullable K key) {
        return key != null && selection.contains(key);
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @Override
    public boolean select(@NonNull K key) {
        if (!selection.keys.add(key)) {
            return false;
        }
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(@NonNull K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : cleared) {
            onItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    void toggle(@NonNull K key) {
        if (isSelected(key)) {
            deselect(key);
        } else {
            select(key);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle state) {
        storage.write(state, STATE_KEY_PREFIX + selectionId, new ArrayList<>(selection.keys));
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }
        List<K> restored = storage.read(state, STATE_KEY_PREFIX + selectionId);
        if (restored == null) {
            return;
        }
        selection.keys.clear();
        selection.keys.addAll(restored);
        for (K key : restored) {
            onItemStateChanged(key, true);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionRestored();
        }
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }
}
