/*
 * Base RecyclerView row for one Resource, sharing click handling, selection details and malware
 * tracking with its subclasses. The constructor fills analytics from the application component and
 * installs a click listener that reports the bound item with its adapter position. bind stores the
 * item and removes that listener while the row is selected. Subclasses read the stored item back
 * through getExplorerItem, and the selection library reads it through extractItemDetails.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemDetails;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreenKt;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import javax.inject.Inject;

public abstract class AbstractResourceViewHolder extends RecyclerView.ViewHolder implements OnRecycleListener, SelectionItemDetailsLookup.ItemDetailsExtractor {

    @Inject
    Analytics analytics;

    private final View.OnClickListener onItemClickedListener;
    private final String folder;
    private final ListGlideRequestBuilderProvider glideRequestBuilderProvider;
    private Resource explorerItem;
    private FileOpenScreen fileOpenScreen;

    protected AbstractResourceViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            final OnItemClickListener listener, final FileOpenScreen fileOpenScreen) {
        super(itemView);
        // Fills the @Inject analytics field; without it, trackMalwareShown would throw on a null
        // analytics.
        ComponentProvider.getApplicationComponent().inject(this);

        // Resolved once per holder and reused as the prefix of every folder's content description.
        folder = itemView.getContext().getString(R.string.cloud_scroll_indicator_folder);
        this.glideRequestBuilderProvider = glideRequestBuilderProvider;
        onItemClickedListener = view -> {
            int position = getBindingAdapterPosition();
            // The position is read at click time; the click is ignored while the holder has no
            // adapter position or before bind has stored an item, and forceUpdate is always false
            // from this path.
            if (position != RecyclerView.NO_POSITION && explorerItem != null) {
                listener.onItemClicked(position, explorerItem, false);
            }
        };
        itemView.setOnClickListener(onItemClickedListener);

        this.fileOpenScreen = fileOpenScreen;
    }

    /**
     * @param isSelected whether this item is currently selected
     */
    public void bind(Resource explorerItem, boolean isSelected, boolean isSelectionActive) {
        // Subclasses call this first, because the item stored here is what the click listener and
        // extractItemDetails report.
        this.explorerItem = explorerItem;
        fixSelectionLibBugPassingThroughClicksInSelectionMode(isSelected);
    }

    private void fixSelectionLibBugPassingThroughClicksInSelectionMode(boolean isSelected) {
        // a selected item gets no click listener, so its clicks don't reach the item click callback
        itemView.setOnClickListener(isSelected ? null : onItemClickedListener);
    }

    @Override
    public ItemDetailsLookup.ItemDetails<String> extractItemDetails() {
        // Position and item are read on each call, so the details follow the holder's current
        // binding.
        return new ExplorerItemDetails(getBindingAdapterPosition(), explorerItem);
    }

    String getContentDescriptionForFolder(Resource explorerItem) {
        // Joins the folder prefix and the name with one space; a prefix of "Folder" and a name of
        // "Photos" give "Folder Photos".
        return String.format("%s %s", folder, explorerItem.getName());
    }

    protected ListGlideRequestBuilderProvider getGlideRequestBuilderProvider() {
        return glideRequestBuilderProvider;
    }

    protected void trackMalwareShown() {
        // The uivariant parameter comes from the FileOpenScreen passed at construction, so every
        // event from this holder carries the same variant.
        analytics.logEvent(TrackerSection.MALWARE_INFECTED_FILE_SHOWN,
                "uivariant=" + FileOpenScreenKt.uiVariant(fileOpenScreen));
    }

    Resource getExplorerItem() {
        return explorerItem;
    }

    /**
     * Callback for a tap on a row, given the adapter position and the bound resource.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, Resource resource, boolean forceUpdate);
    }
}
