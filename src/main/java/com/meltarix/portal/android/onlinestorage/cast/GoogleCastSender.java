/*
 * Sends a storage resource to a connected Google Cast device. The constructor fetches the shared
 * Cast session manager. resume() and pause() attach and detach a session listener, which tells the
 * host listener to refresh its menu when a session starts or resumes. castItem loads a video as a
 * buffered movie stream, and anything else as a photo shown from its thumbnail URL. If Cast setup
 * failed, the session manager stays null and every public method does nothing or returns false.
 */
package com.meltarix.portal.android.onlinestorage.cast;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.common.base.Strings;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;

import timber.log.Timber;

public class GoogleCastSender {

    /**
     * Left null when the CastContext lookup throws. castItem, isConnected, resume and pause all
     * check for that case.
     */
    private SessionManager sessionManager;
    private final SessionManagerListener<Session> sessionManagerListener = new SessionManagerListenerImpl();
    private final GoogleCastSender.GoogleCastSenderListener listener;

    public GoogleCastSender (Context context, GoogleCastSender.GoogleCastSenderListener listener) {
        // Any exception from the Cast framework is caught, logged and reported as a handled crash,
        // so the sender is built in an inactive state instead of failing.
        try {
        sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        } catch (Exception e) {
            Timber.e("Play services is not supporting casting: %s", e.getMessage());
            CrashInfo.submitHandledCrash(e, "Play services is not supporting casting");
        }
        this.listener = listener;
    }

    /**
     * Pair with pause(): the listener is added here and removed there. Without pause() the
     * listener, and the host listener it holds, stays registered with the shared session manager.
     */
    public void resume() {
        if (sessionManager != null) {
            sessionManager.addSessionManagerListener(sessionManagerListener);
        }
    }

    public void pause() {
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(sessionManagerListener);
        }
    }

    public void castItem(Resource resource) {
        if (sessionManager == null) {
            return;
        }

        CastSession session = sessionManager.getCurrentCastSession();

        // Nothing is sent unless a cast session exists and is connected; a session that is still
        // connecting is skipped silently.
        if (session != null && session.isConnected()) {
            RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();

            String uri = resource.getDownloadUri();
            Timber.i("IsPlaying: " + remoteMediaClient.isPlaying() + " IsBuffering: " + remoteMediaClient.isBuffering());
            Timber.i("Cast URI: %s", uri);

            String mimeType = resource.getMimeType();

            // Both branches attach this thumbnail as the metadata image, and the photo branch also
            // casts it as the content.
            Uri thumb = Uri.parse(ThumbnailUtils.buildThumbnailUrl(resource, 1920));
            MediaInfo mediaInfo;
            // Only a video MIME type with a non-empty download URI is streamed. For example, a
            // video whose download URI is empty falls through to the photo branch and shows its
            // thumbnail.
            if (MimeUtils.isVideo(mimeType) && !Strings.isNullOrEmpty(uri)) {
                MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                mediaMetadata.putString(MediaMetadata.KEY_TITLE, resource.getName());
                mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, resource.getName());
                mediaMetadata.addImage(new WebImage(thumb));

                mediaInfo = new MediaInfo.Builder(resource.getDownloadUri())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType(mimeType)
                        .setMetadata(mediaMetadata)
                        .build();
            } else {
                MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);

                mediaMetadata.putString(MediaMetadata.KEY_TITLE, resource.getName());
                mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, resource.getName());
                mediaMetadata.addImage(new WebImage(thumb));

                // Photos are cast by the thumbnail URL, not the download URI, with no stream type,
                // while the content type is still the resource's own MIME type.
                mediaInfo = new MediaInfo.Builder(thumb.toString())
                        .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                        .setContentType(mimeType)
                        .setMetadata(mediaMetadata)
                        .build();
            }

            // Load options are left at the builder defaults.
            remoteMediaClient.load(mediaInfo, new MediaLoadOptions.Builder().build());
        }
    }

    public boolean isConnected() {
        if (sessionManager == null) {
            return false;
        }

        CastSession castSession = sessionManager.getCurrentCastSession();
        return castSession != null && castSession.isConnected();
    }

    /**
     * Only the started and resumed events reach the host listener; every other session event has
     * an empty handler.
     */
    private class SessionManagerListenerImpl implements SessionManagerListener<Session> {

        @Override
        public void onSessionEnded(Session session, int i) {

        }

        @Override
        public void onSessionResumed(Session session, boolean b) {
            // A resumed session only refreshes the menu and does not call connected(), unlike a
            // newly started session.
            listener.invalidateMenu();

        }

        @Override
        public void onSessionResumeFailed(Session session, int i) {

        }

        @Override
        public void onSessionStarted(Session session, String s) {
            listener.invalidateMenu();
            listener.connected();
        }

        @Override
        public void onSessionStartFailed(Session session, int i) {

        }

        @Override
        public void onSessionStarting(Session session) {

        }

        @Override
        public void onSessionEnding(Session session) {

        }

        @Override
        public void onSessionResuming(Session session, String s) {

        }

        @Override
        public void onSessionSuspended(Session session, int i) {

        }

    }

    /**
     * Callbacks the host implements: refresh its menu when the cast state changes, and react to a
     * newly started session.
     */
    public interface GoogleCastSenderListener {

        void invalidateMenu();

        void connected();

    }

}
