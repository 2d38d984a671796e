/*
 * Handles the links and lifecycle events of PCL messages. executeAction dispatches a Uri by
 * scheme: intent URIs open a whitelisted in-app activity, https URIs open a custom tab, and
 * ottjump URIs go to an OTTJumpHandler. The shown, closed and clicked callbacks each send a
 * tracking event whose section depends on the message type. The caller must set two pieces of
 * state beforehand: the associated PCLMessage for the auto-upload screen, and the OTTJumpHandler
 * for ottjump URIs.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.ui.PCLActionExecutor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class OnlineStoragePclActionExecutor implements PCLActionExecutor {

    public static final String SCHEME_INTENT = "intent";

    public static final String INTENT_INFO_LAYER_PCL_ID = "info.layer.pcl.id";

    public static final String INTENT_INFO_LAYER_PCL_CAMPAIGN = "info.layer.pcl.campaign";

    public static final String AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME =
            "com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity";

    private static final String SCHEME_INTERNET_INTENT = "https";

    private static final String SEARCH_ACTIVITY_CLASSNAME = "com.meltarix.portal.android.onlinestorage.search.search.SearchActivity";

    private static final String INTENT_INFO_LAYER_ACTION = "info.layer.link";

    private static final String PARAMETER_CAMPAIGN = "campaign";

    /**
     * Only these two activity class names may be started from an intent URI.
     */
    private static final List<String> whiteList = Arrays.asList(AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME,
            SEARCH_ACTIVITY_CLASSNAME);

    private final Context context;

    private final Tracker tracker;

    private final CustomTabsLauncher customTabsLauncher;

    private PCLMessage pclMessage;

    /**
     * Set through setOttJumpHandler; executeAction uses it for every ottjump URI without a null
     * check, so it must be set first.
     */
    private OTTJumpHandler ottJumpHandler;

    OnlineStoragePclActionExecutor(Context context, Tracker tracker,
                                   CustomTabsLauncher customTabsLauncher) {
        this.context = context;
        this.customTabsLauncher = customTabsLauncher;
        this.tracker = tracker;
    }

    @Override
    public boolean executeAction(Uri uri) {

        String scheme = uri.getScheme();

        // Schemes are compared case-sensitively, so a Uri whose scheme is INTENT or HTTPS falls
        // through to the unsupported branch.
        if (SCHEME_INTENT.equals(scheme)) {
            Timber.v("Intent defined for action: %s", uri);
            String className = uri.getHost();

            if (isActionAllowed(className)) {
                Intent intent = new Intent();
                intent.setClassName(context, className);
                // Needed to start an activity from a Context that is not itself an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(INTENT_INFO_LAYER_ACTION);

                if (actionRequiresPclIdAndCampaign(className)) {
                    addPclToIntent(intent);
                }

                // Query parameters are copied after the PCL extras, so a parameter named
                // info.layer.pcl.id would replace the PCL id; only the first value of a repeated
                // key is kept.
                for (String key : uri.getQueryParameterNames()) {
                    intent.putExtra(key, uri.getQueryParameter(key));
                }

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.w(e, "No activity found");
                }
            }
            // Returns true for any intent URI, even when the class is not whitelisted or no
            // activity was found.
            return true;
        } else if (SCHEME_INTERNET_INTENT.equals(scheme)) {
            Timber.v("Intent defined for internet action: %s", uri);
            customTabsLauncher.launch(uri, context);
            return true;
        } else if ("ottjump".equals(scheme)) {
            // Passes the full Uri string and its campaign parameter, which is null when the
            // parameter is absent.
            String campaign = uri.getQueryParameter(PARAMETER_CAMPAIGN);
            ottJumpHandler.doOTTJump(uri.toString(), campaign);
            return true;
        } else {
            Timber.w("Scheme is not supported - %s", uri);
            return false;
        }
    }

    @Override
    public void pclClosed(PCLMessage message) {
        callPclTracker(message, TrackerSection.PCL_BIG_CLOSE, TrackerSection.PCL_SMALL_CLOSE);
    }

    @Override
    public void actionClicked(PCLMessage message) {
        callPclTracker(message, TrackerSection.PCL_BIG_CONFIG_CLICK, TrackerSection.PCL_SMALL_CONFIG_CLICK);
    }

    @Override
    public void pclShown(PCLMessage message) {
        callPclTracker(message, TrackerSection.PI_PCL_BIG, TrackerSection.PCL_SMALL_DISPLAYED);
    }

    /**
     * Type 3 selects the small section and type 1 the big one; other types send no event, e.g.
     * pclClosed on a type 3 message logs PCL_SMALL_CLOSE.
     */
    private void callPclTracker(PCLMessage message, TrackerSection pclBigSection, TrackerSection pclSmallSection) {
        if (message.getType() == 3) {
            tracker.callTracker(pclSmallSection, createPclTrackingLabel(message));
        } else if (message.getType() == 1) {
            tracker.callTracker(pclBigSection, createPclTrackingLabel(message));
        }
    }

    private String createPclTrackingLabel(PCLMessage message) {
        // A message with id 42 and campaign summer gives id=42&campaign=summer; values are not
        // URL-encoded.
        return "id=" + message.getId() + "&campaign=" + message.getCampaign();
    }

    private boolean actionRequiresPclIdAndCampaign(String className) {
        return className.equals(AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME);
    }

    private boolean isActionAllowed(String className) {
        // Rejects a null or empty host before the list lookup.
        return (!TextUtils.isEmpty(className) && whiteList.contains(className));
    }

    private void addPclToIntent(Intent intent) {
        // Thrown before startActivity, so the intent is never started if no message was set.
        if (pclMessage == null) {
            throw new IllegalArgumentException("PCL Message was required but not set");
        }
        intent.putExtra(INTENT_INFO_LAYER_PCL_ID, pclMessage.getId());
        intent.putExtra(INTENT_INFO_LAYER_PCL_CAMPAIGN, pclMessage.getCampaign());
    }

    public void setAssociatedPclMessage(PCLMessage message) {
        pclMessage = message;
    }

    public void setOttJumpHandler(OTTJumpHandler ottJumpHandler) {
        this.ottJumpHandler = ottJumpHandler;
    }
}
