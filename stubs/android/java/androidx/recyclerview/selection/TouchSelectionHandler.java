/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries this
 * build reaches). Turns touches on the list into selection changes: a long press selects the item
 * under the finger; while anything is selected, a tap toggles the item under the finger.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class TouchSelectionHandler<K> implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;

    TouchSelectionHandler(RecyclerView recyclerView, DefaultSelectionTracker<K> tracker,
            ItemDetailsLookup<K> detailsLookup) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                K key = keyUnder(detailsLookup, e);
                if (key != null) {
                    tracker.select(key);
                }
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                if (!tracker.hasSelection()) {
                    return false;
                }
                K key = keyUnder(detailsLookup, e);
                if (key == null) {
                    return false;
                }
                tracker.toggle(key);
                return true;
            }
        });
    }

    private static <K> K keyUnder(ItemDetailsLookup<K> detailsLookup, MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
