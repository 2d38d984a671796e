/*
 * Grid cell for one Resource. It shows a Glide-loaded thumbnail when the resource has a thumbnail
 * URI and a file or folder icon otherwise. It also shows a selection overlay, share status and a
 * malware badge, plus an overflow menu when it is built with an actions listener. bind first lets
 * the base class store the item and adjust clicks. It then resets the name, video badge,
 * descriptions, thumbnail, malware and share state, so each rebinding overwrites what the previous
 * item left. Glide callbacks later swap the icon layout for the preview once the image arrives,
 * and onRecycle clears the pending request on the preview.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.utils.IconHelper;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import javax.inject.Inject;

import timber.log.Timber;

public class ResourceGridViewHolder extends AbstractResourceViewHolder {

    /**
     * Built in the constructor after injection and view lookup, since it needs both
     * shareExpirityDecider and the shareStatus view.
     */
    private final ShareStatusIcon shareStatusIcon;

    @Inject
    ShareExpirityDecider shareExpirityDecider;

    private ImageView preview;
    private View iconLayout;
    private ImageView icon;
    private ImageView videoIndicatorIcon;
    private TextView name;

    private View selectionOverlay;
    private ImageView selectionIcon;
    private ImageView moreVert;

    private View.OnClickListener onMoreClickListener;
    private ImageView shareStatus;
    private View infectedStatus;

    public ResourceGridViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            OnItemClickListener listener, FileOpenScreen fileOpenScreen) {
        super(itemView, glideRequestBuilderProvider, listener, fileOpenScreen);
        // Fills shareExpirityDecider, which must be set before ShareStatusIcon is created below.
        ComponentProvider.getApplicationComponent().inject(this);

        clipCorners(itemView);
        bindView(itemView);

        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider, shareStatus);
    }

    public ResourceGridViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            OnItemClickActionsListener listener, FileOpenScreen fileOpenScreen) {
        // Reuses the main constructor and then enables the overflow button; onMoreClickListener is
        // created only here, so holders built with a plain OnItemClickListener keep it null and
        // bind sets no handler on moreVert.
        this(itemView, glideRequestBuilderProvider, (OnItemClickListener) listener, fileOpenScreen);

        moreVert.setVisibility(View.VISIBLE);
        onMoreClickListener = view -> {
            int position = getBindingAdapterPosition();
            Resource resource = getExplorerItem();
            // Same guard as the item click: no popup without an adapter position and a bound
            // resource.
            if (position != RecyclerView.NO_POSITION && resource != null) {
                // The theme wrapper gives the PopupMenu the file popup style; the menu is anchored
                // on the more_vert view and handed to the listener.
                final Context context = new ContextThemeWrapper(itemView.getContext(), R.style.Cloud_Style_File_PopupMenu);
                View anchor = itemView.findViewById(R.id.more_vert);
                listener.onMoreClicked(position, resource, new PopupMenu(context, anchor));
            }
        };
    }

    private void clipCorners(View v) {
        // The rounded-outline background together with setClipToOutline clips the cell's content,
        // such as the preview, to the rounded corners.
        v.setBackgroundResource(R.drawable.cloud_outline_rectangle_grid_round_corners);
        v.setClipToOutline(true);
    }

    private void bindView(View itemView) {
        preview = itemView.findViewById(R.id.file_entry_preview);
        moreVert = itemView.findViewById(R.id.more_vert);
        icon = itemView.findViewById(R.id.file_entry_icon);
        videoIndicatorIcon = itemView.findViewById(R.id.file_video_indicator_icon);
        iconLayout = itemView.findViewById(R.id.file_entry_icon_layout);
        name = itemView.findViewById(R.id.file_entry_name);

        selectionOverlay = itemView.findViewById(R.id.selection_overlay);
        selectionIcon = itemView.findViewById(R.id.selection_overlay_icon);
        shareStatus = itemView.findViewById(R.id.file_share_status);
        infectedStatus = itemView.findViewById(R.id.file_infected_status);
    }

    @Override
    public void bind(Resource explorerItem, boolean isSelected, boolean isSelectionActive) {
        super.bind(explorerItem, isSelected, isSelectionActive);

        name.setText(explorerItem.getName());
        // Reset on every bind because a reused holder may still show the badge from an earlier
        // video; onResourceReady turns it back on only for video thumbnails.
        videoIndicatorIcon.setVisibility(View.GONE);

        setContentDescription(explorerItem);
        setupThumbnail(explorerItem, isSelected);
        setupMalwareStatus(explorerItem);
        shareStatusIcon.update(explorerItem);

        icon.setSelected(isSelected);

        // Set again on every bind; for holders without the actions listener this passes null,
        // which clears any handler.
        moreVert.setOnClickListener(onMoreClickListener);
        setSelection(isSelected, isSelectionActive);
    }

    private void setSelection(boolean isSelected, boolean isSelectionActive) {
        // Outside selection mode both indicators are hidden; inside it the icon shows checked or
        // unchecked, and the overlay appears only for selected cells.
        if (isSelectionActive) {
            selectionIcon.setVisibility(View.VISIBLE);
            selectionIcon.setImageResource(isSelected ? R.drawable.cloud_ic_grid_selection_checked : R.drawable.cloud_ic_grid_selection_not_checked);
            selectionOverlay.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        } else {
            selectionIcon.setVisibility(View.GONE);
            selectionOverlay.setVisibility(View.GONE);
        }
    }

    private void setContentDescription(Resource resource) {
        // Folders put the prefixed description on the name and blank the preview; files blank the
        // name and describe the preview by the file name.
        if (resource.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(resource));
            preview.setContentDescription("");
        } else {
            name.setContentDescription("");
            preview.setContentDescription(resource.getName());
        }
    }

    private void setupThumbnail(final Resource resource, boolean isSelected) {
        final Contract.SystemFolder sysFolder = resource.getSystemFolder();

        // TextUtils.isEmpty is true for null as well as "", so a missing URI falls back to the
        // static icon with the name shown.
        if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
            loadThumbnail(resource, sysFolder, isSelected);
        } else {
            name.setVisibility(View.VISIBLE);
            setupIcon(resource, sysFolder);
        }
    }

    private void setupMalwareStatus(final Resource resource) {
        if (resource.getMalware() != null) {
            trackMalwareShown();
            infectedStatus.setVisibility(View.VISIBLE);
        } else {
            infectedStatus.setVisibility(View.GONE);
        }
    }

    private void loadThumbnail(Resource resource, Contract.SystemFolder sysFolder, boolean isSelected) {
        if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
            String mimeType = resource.getMimeType();
            // Matches by substring, so "video/mp4" counts as video and "image/png" as image;
            // getMimeType must return non-null here, or contains throws.
            final boolean isVideo = mimeType.contains("video");

            // Images and videos hide the name unless the cell is selected; any other MIME type
            // with a thumbnail keeps the name visible.
            if (mimeType.contains("image") || isVideo) {
                if (isSelected) {
                    name.setVisibility(View.VISIBLE);
                } else {
                    name.setVisibility(View.GONE);
                }
            } else {
                name.setVisibility(View.VISIBLE);
            }

            // The icon is shown first as a placeholder, and the preview stays INVISIBLE until
            // onResourceReady.
            setupIcon(resource, sysFolder);
            getGlideRequestBuilderProvider().provideGlideRequestBuilder(resource)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
                            Timber.w(e, "Glide was not able to load the image");
                            // On failure the icon stays visible; returning false lets Glide
                            // continue its normal failure handling on the target.
                            setupIcon(resource, sysFolder);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource) {
                            if (isVideo) {
                                videoIndicatorIcon.setVisibility(View.VISIBLE);
                            }
                            preview.setVisibility(View.VISIBLE);
                            // Hides the icon while keeping its layout space; returning false lets
                            // Glide still set the drawable on preview with the cross-fade.
                            iconLayout.setVisibility(View.INVISIBLE);

                            return false;
                        }
                    })
                    .into(preview);
        } else {
            name.setVisibility(View.VISIBLE);
            setupIcon(resource, sysFolder);
        }
    }

    private void setupIcon(Resource resource, Contract.SystemFolder sysFolder) {
        // Undoes any earlier onResourceReady for this view by hiding the preview and showing the
        // icon layout.
        preview.setVisibility(View.INVISIBLE);
        iconLayout.setVisibility(View.VISIBLE);

        if (resource.isContainer()) {
            // Folders choose an icon by system folder type, and files by name and MIME type.
            icon.setImageResource(IconHelper.getFolderIconRes(sysFolder));
        } else {
            icon.setImageResource(IconHelper.getFileIconRes(resource.getName(), resource.getMimeType()));
        }
    }

    @Override
    public void onRecycle(ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Clearing the request keeps a pending load for a previous item from landing in this
        // reused preview and running its callbacks.
        glideRequestBuilderProvider.getRequestManager().clear(preview);
    }
}
