/*
 * Extends MultiSelector so that one optional listener is told after selection changes, and carries
 * an action-mode flag that its caller sets and reads. Single changes notify once per call, and
 * bulk changes notify once per batch.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.bignerdranch.android.multiselector.MultiSelector;

import java.util.List;

public class PowerMultiSelector extends MultiSelector {

    private OnSelectionChangedListener onSelectionChangedListener;

    private boolean isInActionMode;

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    @Override
    public void setSelected(int position, long id, boolean isSelected) {
        super.setSelected(position, id, isSelected);
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged();
        }
    }

    /**
     * Calls super.setSelected directly, so the overridden method's notification does not fire per
     * position; the listener fires once even for an empty list, and every id is passed as 0.
     */
    public void setBulkSelected(List<Integer> positions, boolean isSelected) {
        for (Integer position : positions) {
            super.setSelected(position, 0, isSelected);
        }
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged();
        }
    }

    /**
     * Only stored here; nothing in this class changes selection behaviour based on it.
     */
    public void setIsInActionMode(boolean isActionMode) {
        this.isInActionMode = isActionMode;
    }

    public boolean isInActionMode() {
        return isInActionMode;
    }


    public interface OnSelectionChangedListener {

        public void onSelectionChanged();

    }

}
