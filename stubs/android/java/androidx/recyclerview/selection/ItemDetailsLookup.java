/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries this
 * build reaches): only the members the app calls. Finds the item under a touch.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** The position and selection key of one item of the list. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
