/*
 * Builds a developer panel for a debug drawer. onCreateView inflates the panel layout. bindView
 * then looks up the checkboxes, edit field and buttons and wires each to a DeveloperActions call.
 * setUpIap fills an embedded Compose view with an in-app-purchase section. Finally the checkboxes
 * and bucket field are loaded from DeveloperPreferences, AppSettingsPreferences and the current
 * time. The view fields are null until onCreateView runs, and bindView must come first because the
 * later steps read those fields. Listeners are attached before the values are loaded, so loading
 * can itself fire listeners and write values back through DeveloperActions.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

import java.util.List;

@ExcludeFromJacocoGeneratedReport
public class AppSettingsModule extends DebugModuleAdapter {


    /**
     * Used only by the IAPFS request button, to get the product IDs to send.
     */
    private final IAPDevelopersHelper iapDevelopersHelper;

    /**
     * Serves as the Context for the "IAP not supported" toast.
     */
    private final Context context;
    private final DeveloperActions developerActions;
    private final DeveloperPreferences developerPreferences;
    private final AppSettingsPreferences appSettingsPreferences;
    /**
     * Supplies the time that decides whether the suspend-config box starts checked.
     */
    private final CurrentTime currentTime;
    /**
     * Draws the IAP section into composeView during setUpIap.
     */
    private final InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools;
    /**
     * All view fields below are assigned in bindView and stay null until onCreateView has run.
     */
    private AppCompatCheckBox developmentSettingsCheckbox;
    private AppCompatCheckBox trackingToastCheckbox;
    private AppCompatCheckBox autoBackupHardKillSwitch;
    private AppCompatCheckBox autoBackupSoftKillSwitch;
    private AppCompatCheckBox strictModeSwitch;
    private AppCompatCheckBox leakCanarySwitch;
    private AppCompatCheckBox useDraftForOtherCocosSwitch;
    private AppCompatCheckBox useDraftForPclCocosSwitch;
    private AppCompatCheckBox forceIap;
    private AppCompatCheckBox forceOtt;
    private AppCompatCheckBox suspendCocosConfig;
    EditText cocosBucketEditText;
    private AppCompatCheckBox activateChuckerSwitch;
    private ComposeView composeView;

    /**
     * Only stores dependencies. No view is created or read until onCreateView.
     */
    public AppSettingsModule(Context context, DeveloperActions developerActions, DeveloperPreferences developerPreferences, AppSettingsPreferences appSettingsPreferences, CurrentTime currentTime, IAPDevelopersHelper iapDevelopersHelper, InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools) {
        this.context = context;
        this.developerActions = developerActions;
        this.developerPreferences = developerPreferences;
        this.appSettingsPreferences = appSettingsPreferences;
        this.currentTime = currentTime;
        this.iapDevelopersHelper = iapDevelopersHelper;
        this.inAppPurchaseFacadeDebugTools = inAppPurchaseFacadeDebugTools;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so container only supplies layout parameters and the view is
        // returned unattached for the caller to place.
        final View view = inflater.inflate(R.layout.cloud_debug_module_content, container, false);
        // bindView must run before setUpIap and the setChecked calls below, because it assigns
        // composeView and every checkbox field they use.
        bindView(view);
        setUpIap();

        // Listeners are already in place, so each setChecked that changes a box from its inflated
        // state fires that box's listener. The listener then calls the matching DeveloperActions
        // setter with the loaded value. For example, a true getForceIap on a box inflated
        // unchecked leads to setForceIap(true).
        trackingToastCheckbox.setChecked(developerPreferences.getTrackingToasts());

        autoBackupHardKillSwitch.setChecked(developerPreferences.getAutoBackupHardKill());
        autoBackupSoftKillSwitch.setChecked(developerPreferences.getAutoBackupSoftKill());

        developmentSettingsCheckbox.setChecked(developerActions.isDevelopmentModeOn());

        strictModeSwitch.setChecked(developerPreferences.isStrictModeOn());

        leakCanarySwitch.setChecked(developerPreferences.isLeakCanaryOn());

        useDraftForOtherCocosSwitch.setChecked(developerPreferences.getCocosDraft());

        useDraftForPclCocosSwitch.setChecked(developerPreferences.getPclCocosDraft());

        forceIap.setChecked(developerPreferences.getForceIap());

        forceOtt.setChecked(developerPreferences.getForceOtt());

        // The box is checked only while the suspension end time is still in the future. With now
        // at 1000 ms and suspend-until at 5000 ms the box is checked; with suspend-until at 0 it
        // is not. If this changes the box, its listener calls suspendCocosConfigFor24hours with
        // the same state.
        suspendCocosConfig.setChecked(currentTime.getMillis() < developerPreferences.getCocosConfigSuspendUntil());

        // setText triggers CocosBucketTextWatcher, so loading the stored bucket also passes its
        // text form back to setCocosBucket.
        cocosBucketEditText.setText(String.valueOf(appSettingsPreferences.getCocosBucket()));

        activateChuckerSwitch.setChecked(developerPreferences.getActivateChucker());

        return view;
    }

    /**
     * Reads composeView, so it depends on bindView having run. The cast requires the view's
     * context to be a FragmentActivity and throws ClassCastException otherwise.
     */
    private void setUpIap() {
        FragmentActivity context = (FragmentActivity) composeView.getContext();
        this.inAppPurchaseFacadeDebugTools.showIAPFSSection(composeView, context);
    }


    private void bindView(final View view) {
        developmentSettingsCheckbox = view.findViewById(R.id.development_settings_enabled);
        trackingToastCheckbox = view.findViewById(R.id.debug_tracking_toast_switch);
        autoBackupHardKillSwitch = view.findViewById(R.id.debug_autobackup_hard_killswitch);
        autoBackupSoftKillSwitch = view.findViewById(R.id.debug_autobackup_soft_killswitch);
        strictModeSwitch = view.findViewById(R.id.debug_strict_mode_switch);
        leakCanarySwitch = view.findViewById(R.id.debug_leakcanary_switch);
        useDraftForOtherCocosSwitch = view.findViewById(R.id.debug_use_cocos_draft);
        useDraftForPclCocosSwitch = view.findViewById(R.id.debug_use_pcl_cocos_draft);
        forceIap = view.findViewById(R.id.debug_force_iap);
        forceOtt = view.findViewById(R.id.debug_force_ott);
        suspendCocosConfig = view.findViewById(R.id.suspend_cocos_config);
        cocosBucketEditText = view.findViewById(R.id.debug_cocos_bucket_setting);
        activateChuckerSwitch = view.findViewById(R.id.debug_chucker_activation_switch);
        composeView = view.findViewById(R.id.compose_view);


        // Each checkbox forwards its new state straight to DeveloperActions. This class keeps no
        // copy of the state, so a box only reflects stored values as of the last onCreateView.
        developmentSettingsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setDevelopmentMode(isChecked));
        trackingToastCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setTrackingToasts(isChecked));

        autoBackupHardKillSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setAutoBackupHardKillSwitch(isChecked));
        autoBackupSoftKillSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setAutoBackupSoftKillSwitch(isChecked));

        strictModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setStrictMode(isChecked));

        // On non-debug builds the box is disabled. The listener also ANDs the state with isDebug,
        // so even a programmatic setChecked(true), such as the one in onCreateView, passes false.
        leakCanarySwitch.setEnabled(HostBuildConfig.isDebug());
        leakCanarySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setLeakCanaryEnabled(isChecked && HostBuildConfig.isDebug()));

        useDraftForOtherCocosSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setDraftOtherCocos(isChecked));

        useDraftForPclCocosSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setDraftPclCocos(isChecked));

        forceIap.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setForceIap(isChecked)
        );

        forceOtt.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setForceOtt(isChecked)
        );

        // Unchecking the box passes false to the same suspendCocosConfigFor24hours method rather
        // than calling a separate one.
        suspendCocosConfig.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.suspendCocosConfigFor24hours(isChecked));

        // Every edit of the bucket field, including clearing it, is sent as raw text through
        // CocosBucketTextWatcher.
        cocosBucketEditText.addTextChangedListener(new CocosBucketTextWatcher());
        activateChuckerSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                developerActions.setChuckerEnabled(isChecked));

        // The buttons below hold no state. Each click runs one DeveloperActions call, and repeated
        // clicks run it again.
        view.findViewById(R.id.debug_upload_queue_retry_job).setOnClickListener(v ->
                developerActions.retryUploadQueue());
        view.findViewById(R.id.debug_glide_disk_cache_clean_up).setOnClickListener(v ->
                developerActions.cleanGlideDiskCache());
        view.findViewById(R.id.spotlight_preferences).setOnClickListener(v ->
                developerActions.resetSpotlight());
        view.findViewById(R.id.debug_autobackup_reset_attention_message_preferences).setOnClickListener(v ->
                developerActions.resetAttentionMessages());
        view.findViewById(R.id.debug_autobackup_reset_autobackup_advertising_preferences).setOnClickListener(v ->
                developerActions.resetAutoBackupAdvertising());
        view.findViewById(R.id.debug_trigger_pcl_download).setOnClickListener(v ->
                developerActions.downloadPcl());
        view.findViewById(R.id.debug_trigger_cocos_download).setOnClickListener(v ->
                developerActions.downloadCocosConfig());
        view.findViewById(R.id.trigger_auto_backup_advertisement_notification).setOnClickListener(v ->
                developerActions.triggerAutoBackupNotification());
        view.findViewById(R.id.trigger_new_backup_folder_notification).setOnClickListener(v ->
                developerActions.triggerNewFolderNotification());
        view.findViewById(R.id.debug_make_crash).setOnClickListener(v ->
                developerActions.makeCrash());
        view.findViewById(R.id.debug_make_handled_crash).setOnClickListener(v ->
                developerActions.makeHandledCrash());
        view.findViewById(R.id.debug_restart_app).setOnClickListener(v ->
                developerActions.restartApp());
        view.findViewById(R.id.debug_clear_access_token).setOnClickListener(v ->
                developerActions.clearAccessTokens());
        view.findViewById(R.id.debug_clear_refresh_token).setOnClickListener(v ->
                developerActions.clearRefreshToken());
        view.findViewById(R.id.debug_trigger_faq_download).setOnClickListener(v ->
                developerActions.downloadFaq());
        view.findViewById(R.id.debug_autoupload_resuming_job).setOnClickListener(v ->
                developerActions.resumeAutoUpload());
        view.findViewById(R.id.debug_show_share_notification).setOnClickListener(v ->
                developerActions.triggerWritableShareTestNotification());
        view.findViewById(R.id.debug_show_quota_notification).setOnClickListener(v ->
                developerActions.showQuotaNotification());
        view.findViewById(R.id.debug_enqueue_pcl).setOnClickListener(v ->
                developerActions.enqueuePCL());
        view.findViewById(R.id.debug_enqueue_iapId).setOnClickListener(v ->
                developerActions.enqueueIapUserId());
        view.findViewById(R.id.debug_enqueue_big_pcl).setOnClickListener(v ->
                developerActions.enqueueBigPCL());
        // The product list decides the path. An empty list only shows a long toast; otherwise the
        // IDs are sent with the fixed "cloud_navdrawer" string. For example, two IDs from
        // getNavDrawerProductIds go out together in one makeIAPFSRequest call.
        view.findViewById(R.id.debug_make_iapfs_request).setOnClickListener(v -> {
            List<String> productIds = iapDevelopersHelper.getNavDrawerProductIds();
            if (productIds.isEmpty()) {
                Toast.makeText(context, "IAP not supported", Toast.LENGTH_LONG).show();
            } else {
                developerActions.makeIAPFSRequest("cloud_navdrawer", productIds);
            }
        });
        view.findViewById(R.id.debug_request_fastquota).setOnClickListener(v ->
                developerActions.makeFastQuotaRequest());
    }

    /**
     * An inner, non-static class, so it can reach the owning module's developerActions. Only
     * afterTextChanged does any work.
     */
    class CocosBucketTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // intentionally not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // intentionally not used
        }

        /**
         * Sends the whole current text on every change, with no parsing. Typing "12" calls
         * setCocosBucket("1") and then setCocosBucket("12"), and clearing the field sends the
         * emptied text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            developerActions.setCocosBucket(s.toString());
        }
    }
}
