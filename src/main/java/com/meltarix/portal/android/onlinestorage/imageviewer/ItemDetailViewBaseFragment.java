/*
 * Shared base for preview pages of a stored item. Subclasses build arguments with the KEY_
 * constants, and onCreate turns them into the item, parent key, thumbnail size and account fields.
 * The injected Picasso, tracker and account manager serve image loading and the menu actions.
 * loadNetworkThumbnail starts a fallback chain: the large image from cache only, then the small
 * thumbnail, then the large image from the network, and finally a generic file icon. Toolbar
 * changes go to the host activity through ToolbarToggle.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment;
import com.meltarix.portal.android.onlinestorage.imageviewer.exif.ImageDetailActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class ItemDetailViewBaseFragment extends Fragment {

    /**
     * Argument keys written by the subclasses' newInstance factories and read back in onCreate, so
     * both sides must use these constants.
     */
    protected static final String KEY_ITEM = "KEY_ITEM";
    protected static final String KEY_PARENT_RESOURCE_KEY = "KEY_PARENT_RESOURCE_KEY";
    protected static final String KEY_MINIATURE_SIZE = "KEY_MINIATURE_SIZE";
    protected static final String KEY_USER_ID = "KEY_USER_ID";

    @Inject
    Tracker tracker;
    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;
    @Inject
    Picasso cachedPicasso;

    protected Resource item;
    protected String parentResourceKey;
    protected int miniatureSize;
    protected AccountId accountId;

    /**
     * Callback for loads with no further fallback: a failure is only logged, and the view keeps
     * what it already showed.
     */
    protected Callback photoViewCallback = new Callback() {
        @Override
        public void onSuccess() {
            onPicassoSuccess();
        }

        @Override
        public void onError(Exception e) {
            Timber.w(e, "Picasso was not able to load the image");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the share and info actions.
        setHasOptionsMenu(true);

        item = getArguments().getParcelable(KEY_ITEM);
        parentResourceKey = getArguments().getString(KEY_PARENT_RESOURCE_KEY);
        miniatureSize = getArguments().getInt(KEY_MINIATURE_SIZE);
        accountId = getArguments().getParcelable(KEY_USER_ID);
    }

    /**
     * Builds two URLs for the same thumbnail URI and ETag: a miniatureSize square for the quick
     * thumbnail and 1920 by 1920 for the full view.
     */
    void loadNetworkThumbnail(ImageView imageView) {

        String thumbnailUri = ThumbnailUtils.buildThumbnailUrl(item.getThumbnailUri(), miniatureSize, miniatureSize,
                item.getThumbnailETag());

        String bigImageUri = ThumbnailUtils.buildThumbnailUrl(item.getThumbnailUri(), 1920, 1920,
                item.getThumbnailETag());

        // NetworkPolicy.OFFLINE limits this first attempt to Picasso's caches. A cache miss lands
        // in PicassoCallback.onError, which continues the chain.
        cachedPicasso.load(bigImageUri).networkPolicy(NetworkPolicy.OFFLINE).fit().centerInside()
                .into(imageView, new PicassoCallback(imageView, thumbnailUri, bigImageUri));
    }

    private void loadErrorPlaceholder(ImageView imageView) {
        // Load callbacks can arrive after the fragment was removed. isAdded guards getResources,
        // which needs an attached fragment.
        if (imageView != null && isAdded()) {
            int size = getResources().getDimensionPixelSize(R.dimen.image_preview_failed_size);
            cachedPicasso.load(R.drawable.file).resize(size, size).centerInside().into(imageView, photoViewCallback);
        }
    }

    private void loadImageFromNetwork(String bigImageUri, ImageView imageView) {
        if (imageView != null && isAdded()) {
            // Using the current drawable as the placeholder keeps the thumbnail on screen while
            // the large image downloads.
            cachedPicasso.load(bigImageUri).placeholder(imageView.getDrawable()).fit().centerInside()
                    .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    onPicassoSuccess();
                }

                @Override
                public void onError(Exception e) {
                    Timber.w(e, "Picasso was not able to load the big image via Network");
                    loadErrorPlaceholder(imageView);
                }
            });
        }
    }

    private void exportItem() {
        tracker.callTracker(TrackerSection.ITEM_SHARE_PREVIEW);

        String fileName = item.getName();
        String resourceId = item.getResourceId();

        // A non-null file means a local copy exists and can be exported directly. Otherwise the
        // item is downloaded first, and the dialog follows that download by its request id. When
        // offline with no local copy, only the tracking call runs.
        File file = FileUtils.getFileForUri(accountId, resourceId, fileName);
        if (file != null) {
            FileUtils.exportFile(getActivity(), accountId, resourceId);
        } else if (hasActiveNetworkConnection()) {
            int requestId = DownloadService.startAsyncDownload(getActivity(),
                    onlineStorageAccountManager.getSelectedAccount(), item, parentResourceKey);

            DownloadProgressDialogFragment.newInstance(fileName, requestId, resourceId, -1, item)
                    .show(getFragmentManager(), "DownloadProgressDialogFragment");
        }
    }

    private boolean hasActiveNetworkConnection() {
        // Returns false while detached, which also keeps the download branch from running with a
        // null activity.
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            return new NetworkUtils(activity).hasActiveNetworkConnection();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_share) {
            exportItem();
        } else if (item.getItemId() == R.id.menu_info) {
            Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
            intent.putExtra("resourceId", this.item.getResourceId());
            intent.putExtra("parentResourceId", this.item.getParentResourceId());
            intent.putExtra("resourceName", this.item.getName());
            getActivity().startActivity(intent);

            tracker.callTracker(TrackerSection.ACTION_META_DATA_OPEN);
        }

        // Returns the super result even for the two handled items.
        return super.onOptionsItemSelected(item);
    }

    void onPicassoSuccess() {
        Timber.i("Picasso loaded an image successfully");
    }

    /**
     * Second stage of the chain. One is created per loadNetworkThumbnail call and holds the view
     * and both URLs for the later steps.
     */
    protected class PicassoCallback implements Callback {

        private final ImageView imageView;
        private final String thumbnailUri;
        private final String bigImageUrl;

        public PicassoCallback(ImageView imageView, String thumbnailUri, String bigImageUrl) {
            this.imageView = imageView;
            this.thumbnailUri = thumbnailUri;
            this.bigImageUrl = bigImageUrl;
        }

        @Override
        public void onSuccess() {
            onPicassoSuccess();
        }

        @Override
        public void onError(Exception e) {
            Timber.w(e,
                    "Picasso was not able to load the image with NetworkPolicy.OFFLINE");

            if (imageView == null) {
                return;
            }

            // After the cache miss, the small thumbnail loads first so that something appears
            // quickly. If it succeeds, the large image follows only when a connection is active;
            // if it fails, the large image is tried anyway. Example: offline with the thumbnail
            // cached, the thumbnail stays and no large request is made.
            cachedPicasso.load(thumbnailUri).fit().centerInside().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    onPicassoSuccess();

                    if (hasActiveNetworkConnection()) {
                        loadImageFromNetwork(bigImageUrl, imageView);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Timber.w(e, "Picasso was not able to load the image thumbnail");
                    loadImageFromNetwork(bigImageUrl, imageView);
                }
            });
        }
    }

    /**
     * Implemented by the host activity, which the fragments obtain by casting getActivity.
     */
    interface ToolbarToggle {
        void toggleToolbar();

        void setToolbarVisibility(int visibility);
    }

    /**
     * A null activity means the fragment is detached, and then the call does nothing.
     */
    void toggleToolbar() {
        ToolbarToggle toolbarToggle = (ToolbarToggle) getActivity();
        if (toolbarToggle != null) {
            toolbarToggle.toggleToolbar();
        }
    }

    void setToolbarVisibility(int visibility) {
        ToolbarToggle toolbarToggle = (ToolbarToggle) getActivity();
        if (toolbarToggle != null) {
            toolbarToggle.setToolbarVisibility(visibility);
        }
    }
}
