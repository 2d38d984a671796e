/*
 * Shows one video item in a swipeable preview as a thumbnail with an optional description, and
 * swaps in a child player fragment once that item becomes the selected page. Selection arrives as
 * a sticky PreviewFragmentSelectedEvent on EventBus. For the matching item, showVideoPlayer hides
 * the thumbnail, posts VideoPlaybackStartedEvent so other previews drop their players, and
 * resolves the download Uri on the io scheduler. It then adds a VideoPlayerFragment under the tag
 * "VideoPlayerFragment" on the main thread. The bus subscription lasts from onCreateView to
 * onDestroyView, and a pending Uri request is cancelled in onPause.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediaviewer.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediaviewer.MediaPreviewBaseFragment;
import com.meltarix.portal.android.onlinestorage.mediaviewer.PreviewFragmentSelectedEvent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewFragment extends MediaPreviewBaseFragment implements PlayerControlView.VisibilityListener {

    private ImageView imagePreview;
    private FrameLayout videoFrame;
    private ProgressBar progressBar;
    private TextView videoDescription;
    /**
     * Holds the in-flight download Uri request so onPause can cancel it before its callbacks reach
     * the views.
     */
    private Disposable startVideoDisposable;

    @Inject
    DownloadUrlRepository downloadUrlRepository;
    @Inject
    OnlineStorageAccountManager accountManager;
    @Inject
    ExceptionHelper exceptionHelper;


    public static VideoPreviewFragment newInstance(final Resource item, final int miniatureSize,
                                                   final AccountId accountId) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_ITEM", item);
        args.putInt("KEY_MINIATURE_SIZE", miniatureSize);
        args.putParcelable("KEY_USER_ID", accountId);
        videoPreviewFragment.setArguments(args);

        return videoPreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Fills the @Inject fields below; they must be set before onCreateView, whose sticky event
        // can reach showVideoPlayer immediately.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cloud_fragmet_video_preview, container, false);

        bindView(view);

        // The text is always set, and the view is then hidden when the description is empty;
        // onVisibilityChange and toggleToolbar apply the same empty check so an empty description
        // never reappears.
        videoDescription.setText(getItem().getDescription());
        if (StringUtils.isEmpty(getItem().getDescription())) {
            videoDescription.setVisibility(View.GONE);
        } else {
            videoDescription.setVisibility(View.VISIBLE);
        }

        loadNetworkThumbnail(imagePreview, R.drawable.cloud_ic_file_video);
        // Registration comes after bindView because EventBus delivers the last sticky
        // PreviewFragmentSelectedEvent during register, and that handler uses the bound views.
        EventBus.getDefault().register(this);
        return view;
    }

    private void bindView(final View view) {
        imagePreview = view.findViewById(R.id.image_preview);
        videoFrame = view.findViewById(R.id.exo_container);
        progressBar = view.findViewById(R.id.loading_spinner);
        videoDescription = view.findViewById(R.id.video_description);

        // Taps on the thumbnail only toggle the toolbar; playback starts from the selection event,
        // not from a tap.
        view.findViewById(R.id.image_preview).setOnClickListener(view1 -> {
            onClickBackground();
        });
    }

    private void onClickBackground() {
        toggleToolbar();
    }

    private void showVideoPlayer() {
        // Passing false shows the player frame and the spinner and hides the thumbnail; the
        // spinner stays up until the player fragment takes over or the error path hides it.
        displayPreviewImage(false);
        notifyOtherFragmentsThatVideoPlaybackStarted();
        startVideoDisposable = downloadUrlRepository.getDownloadUriForResource(getAccountId(), getItem())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startVideoPlayer, throwable -> {
                    // Only the error path hides the spinner here; the success path leaves it to
                    // the player layout.
                    progressBar.setVisibility(View.GONE);
                    exceptionHelper.handleException(getView(), throwable);
                });
    }

    private void startVideoPlayer(final Uri downloadUrl) {
        // A null or empty Uri, or an activity that is gone or finishing, makes this a no-op, so no
        // fragment transaction is committed on a dying activity.
        if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl.toString())
                && getActivity() != null && !getActivity().isFinishing()) {
            // replace rather than add keeps at most one player in the container, and the fixed tag
            // is what getPlayerFragment looks up.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.exo_container, VideoPlayerFragment.newInstance(downloadUrl), "VideoPlayerFragment")
                    .commit();
        }
    }

    private void notifyOtherFragmentsThatVideoPlaybackStarted() {
        EventBus.getDefault().post(new VideoPlaybackStartedEvent(getItem()));
    }

    private void displayPreviewImage(boolean isVisible) {
        videoFrame.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        imagePreview.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onEvent(final ViewPagerSwipeEvent event) {
        // 1 == ViewPager.SCROLL_STATE_DRAGGING
        if (event.getState() == 1) {
            VideoPlayerFragment videoPlayerFragment = getPlayerFragment();
            if (videoPlayerFragment != null) {
                videoPlayerFragment.pausePlayback();
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final PreviewFragmentSelectedEvent event) {
        // Items are compared by resource id, so a pager page matches even if the Resource instance
        // differs.
        if (getItem().getResourceId().equals(event.getSelectedResource().getResourceId())) {
            showVideoPlayer();
        } else {
            // A page that is no longer selected releases its player but keeps the child fragment
            // attached.
            if (getPlayerFragment() != null) {
                getPlayerFragment().releasePlayer();
            }
        }
    }

    @Subscribe
    public void onEvent(final VideoPlaybackStartedEvent event) {
        VideoPlayerFragment videoPlayerFragment = getPlayerFragment();
        // This fragment also receives its own posted event, so the resource-id check stops it from
        // tearing down the player it is starting.
        if (videoPlayerFragment != null
                && !event.getItem().getResourceId().equals(getItem().getResourceId())) {
            videoPlayerFragment.releasePlayer();
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(videoPlayerFragment)
                    .commit();
            // Passing true restores the thumbnail and hides the frame and the spinner once the
            // player is removed.
            displayPreviewImage(true);
        }
    }

    private VideoPlayerFragment getPlayerFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("VideoPlayerFragment");
        // instanceof also yields null when no fragment carries the tag.
        return fragment instanceof VideoPlayerFragment ? (VideoPlayerFragment) fragment : null;
    }

    @Override
    public void onVisibilityChange(final int visibility) {
        // The player's controller visibility drives the toolbar and the description together, so
        // both show and hide with the playback controls.
        setToolbarVisibility(visibility);
        if (!StringUtils.isEmpty(getItem().getDescription())) {
            videoDescription.setVisibility(visibility);
        }
    }

    @Override
    protected void toggleToolbar() {
        super.toggleToolbar();
        if (!StringUtils.isEmpty(getItem().getDescription())) {
            toggleView(videoDescription);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing stops a Uri that arrives after pause from committing a player fragment or
        // touching the views.
        if (startVideoDisposable != null && !startVideoDisposable.isDisposed()) {
            startVideoDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onCreateView, so events never reach a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
