/*
 * Shows a video item as a thumbnail with a play button and swaps in an embedded player when
 * tapped. Tapping play resolves a playable URI from a local copy, the item's stored download link
 * or a freshly requested link. It then places a VideoPlayerFragment in the child container under a
 * fixed tag. Pages coordinate through the default EventBus: a page pauses its player when a swipe
 * starts and removes it when another item begins playing. The player's control visibility drives
 * the host's toolbar.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.imageviewer.video.VideoPlaybackStartedEvent;
import com.meltarix.portal.android.onlinestorage.imageviewer.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.transfer.DownloadUrlUpdater;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Show a preview for a video file that can be started for playback.
 */
public class VideoPreviewFragment extends ItemDetailViewBaseFragment implements PlaybackControlView.VisibilityListener {

    @Inject
    DownloadUrlUpdater downloadUrlUpdater;
    @BindView(R.id.image_view)
    protected ImageView imagePreview;
    @BindView(R.id.video_frame)
    protected FrameLayout videoFrame;
    @BindView(R.id.play_arrow_imageview)
    protected ImageView playArrowImageView;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    private Disposable uriDisposable;
    /**
     * Declared here as well as in the base class, so it hides the inherited field;
     * getUriForResource reads this copy.
     */
    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    public static VideoPreviewFragment newInstance(Resource item, String parentResourceKey, int miniatureSize,
            AccountId accountId) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putString(KEY_PARENT_RESOURCE_KEY, parentResourceKey);
        args.putInt(KEY_MINIATURE_SIZE, miniatureSize);
        args.putParcelable(KEY_USER_ID, accountId);
        videoPreviewFragment.setArguments(args);

        return videoPreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        ComponentProvider.getApplicationComponent().inject(this);
        // Registration here pairs with unregistration in onDetach, so both event handlers receive
        // posts while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_preview_fragment, container, false);
        ButterKnife.bind(this, view);

        // Unlike the image page, the preview checks for no local copy and always goes through the
        // base class's cache-then-network chain.
        loadNetworkThumbnail(imagePreview);

        return view;
    }

    @OnClick(R.id.image_view)
    protected void onClickBackground() {
        toggleToolbar();
    }

    @OnClick(R.id.play_arrow_imageview)
    protected void onClickPlay() {
        // The order matters. The preview is hidden and the progress bar shown first. Then the
        // other pages are told to drop their players. Then the URI is resolved asynchronously, and
        // on error the preview is shown again and the error is logged.
        displayPreviewImage(false);
        notifyOtherFragmentsThatVideoPlaybackStarted();

        // The result is moved to the main thread because startVideoPlayer and displayPreviewImage
        // touch views and the child fragment manager.
        uriDisposable = getUriForResource()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startVideoPlayer, throwable -> {
                    displayPreviewImage(true);
                    new RxCommandExecutor.LogErrorAction(this).accept(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending lookup keeps a late result from reaching views and the child
        // fragment manager after the view is gone.
        if (uriDisposable != null) {
            uriDisposable.dispose();
        }
        super.onDestroyView();
    }

    private Observable<Uri> getUriForResource() {
        File file = FileUtils.getFileForUri(accountId, item.getResourceId(), item.getName());

        Observable<Uri> uriObservable;
        if (file != null) {
            uriObservable = Observable.just(Uri.fromFile(file));
        } else {
            // With no local file, an empty stored link triggers a fresh link request through the
            // account's RestFSClient. That Observable is returned as is, mapped to a Uri;
            // otherwise the stored link is parsed.
            if (TextUtils.isEmpty(item.getDownloadUri())) {
                RestFSClient restFSClient = onlineStorageAccountManager.getAccount(accountId).getRestFsClient();
                return downloadUrlUpdater.updateDownloadUrl(restFSClient, item).map(Uri::parse);
            } else {
                uriObservable = Observable.just(Uri.parse(item.getDownloadUri()));
            }
        }
        return uriObservable;
    }

    private void startVideoPlayer(Uri videoUri) {
        // A null or empty URI starts no player.
        if (videoUri != null && !TextUtils.isEmpty(videoUri.toString())) {
            // The fixed tag lets getPlayerFragment find the player later, and replace swaps out
            // any player already in the container.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.exo_container, VideoPlayerFragment.newInstance(videoUri), "VideoPlayerFragment")
                    .commit();
        }
    }

    private void notifyOtherFragmentsThatVideoPlaybackStarted() {
        // EventBus delivers this to every registered page, including this one, so the handler must
        // tell the sender apart.
        EventBus.getDefault().post(new VideoPlaybackStartedEvent(item));
    }

    private void displayPreviewImage(boolean show) {
        // true shows the thumbnail and play arrow and hides the video frame and progress bar;
        // false is the exact reverse.
        videoFrame.setVisibility(show ? View.GONE : View.VISIBLE);
        imagePreview.setVisibility(show ? View.VISIBLE : View.GONE);
        playArrowImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ViewPagerSwipeEvent event) {
        // Only the start of a drag pauses playback; the settling and idle states leave it running.
        if (event.getState() == ViewPager.SCROLL_STATE_DRAGGING) {
            VideoPlayerFragment playerFragment = getPlayerFragment();
            if (playerFragment != null) {
                playerFragment.pausePlayback();
            }
        }
    }

    @Subscribe
    public void onEvent(VideoPlaybackStartedEvent event) {
        VideoPlayerFragment playerFragment = getPlayerFragment();
        // Matching resource ids keep the sending page playing. Other pages release the player
        // before removing it, then return to the thumbnail.
        if (playerFragment != null && !event.getItem().getResourceId().equals(item.getResourceId())) {
            playerFragment.releasePlayer();
            getChildFragmentManager().beginTransaction().remove(playerFragment).commit();
            displayPreviewImage(true);
        }
    }

    @Nullable
    private VideoPlayerFragment getPlayerFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("VideoPlayerFragment");
        // null when no player has been added yet or it was removed.
        return (fragment instanceof VideoPlayerFragment) ? (VideoPlayerFragment) fragment : null;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        setToolbarVisibility(visibility);
    }
}
