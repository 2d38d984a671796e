/*
 * Shows one stored image full screen in a zoomable PhotoView. The factory packs the resource,
 * parent key, thumbnail size and account into arguments, and onCreate reads them back after the
 * base class has done the same. The view shows a downloaded copy from disk when one exists and
 * otherwise uses the base class's cache-then-network chain. A double tap toggles the host
 * activity's toolbar.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;

/**
 * Display an image item in full view.
 */
public class ImagePreviewFragment extends ItemDetailViewBaseFragment {

    @BindView(R.id.image_view)
    protected PhotoView photoView;

    /**
     * Filled from the same argument as the base field item. The local branch and the content
     * description read this copy, while loadNetworkThumbnail reads the base one.
     */
    private Resource imageItem;
    /**
     * Hides the base class's accountId. Both are filled from KEY_USER_ID, and this copy feeds the
     * local file lookup.
     */
    private AccountId accountId;

    private Unbinder unbinder;

    public static ImagePreviewFragment newInstance(Resource item, String parentResourceKey, int miniatureSize,
            AccountId userId) {
        ImagePreviewFragment photoPreviewFragment = new ImagePreviewFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putString(KEY_PARENT_RESOURCE_KEY, parentResourceKey);
        args.putInt(KEY_MINIATURE_SIZE, miniatureSize);
        args.putParcelable(KEY_USER_ID, userId);
        photoPreviewFragment.setArguments(args);

        return photoPreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, because both thumbnail paths use
        // cachedPicasso.
        ComponentProvider.getApplicationComponent().inject(this);

        imageItem = getArguments().getParcelable(KEY_ITEM);
        parentResourceKey = getArguments().getString(KEY_PARENT_RESOURCE_KEY);
        miniatureSize = getArguments().getInt(KEY_MINIATURE_SIZE);
        accountId = getArguments().getParcelable(KEY_USER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_preview_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        File file = FileUtils.getFileForUri(accountId, imageItem.getResourceId(), imageItem.getName());
        // The local file is decoded only when the resource is not temporary, a file was found and
        // the MIME type is an image. Any other case, such as a missing download, goes through the
        // network chain.
        if (!ResourceHelper.isTempResource(imageItem.getResourceId()) && file != null && isImage()) {
            loadLocalThumbnail(file);
        } else {
            loadNetworkThumbnail(photoView);
        }
        photoView.setContentDescription(imageItem.getName());

        // getActivity returns null once the fragment is detached, so the toggle is skipped then.
        // The host must implement ToolbarToggle for the cast to succeed.
        ImageDoubleTapListener tapListener = new ImageDoubleTapListener(photoView.getAttacher(), () -> {
            ToolbarToggle toolbarToggle = (ToolbarToggle) getActivity();
            if (toolbarToggle != null) {
                toolbarToggle.toggleToolbar();
            }
        });
        photoView.setOnDoubleTapListener(tapListener);

        return view;
    }

    private boolean isImage() {
        return MimeUtils.isImage(imageItem.getMimeType());
    }

    private void loadLocalThumbnail(File file) {
        // fit() waits for the view's measured size and scales to it, so the file is not decoded at
        // full resolution.
        cachedPicasso.load(file).fit().centerInside().into(photoView, photoViewCallback);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super drops the bound view references, because the fragment object can
        // outlive its view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
