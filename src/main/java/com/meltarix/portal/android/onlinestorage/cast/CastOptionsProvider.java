/*
 * Configures the Google Cast framework, which asks this OptionsProvider for the receiver
 * application and the look of the media notification. getCastOptions builds the notification
 * buttons, wraps them in media options and attaches those together with the receiver id, and no
 * additional session providers are added.
 */
package com.meltarix.portal.android.onlinestorage.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    // Default Media Receiver application id
    private static final String CAST_APP_ID = "CC1AD845";

    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Indices into buttonActions for the compact notification view: 1 is toggle playback and 3
        // is stop casting, so reordering the list above changes which buttons appear there.
        int[] compatButtonActionsIndices = new int[]{1, 3};

        // Rewind and forward jump by 30 * 1000 = 30000 ms, that is 30 seconds.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setSkipStepMs(30 * 1000)
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(CAST_APP_ID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // An empty list leaves only the default Cast session provider in use.
        return Collections.emptyList();
    }
}
