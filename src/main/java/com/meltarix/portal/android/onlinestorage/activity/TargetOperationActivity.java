/*
 * Lets the user pick a destination folder for copy, move or add, or pick a file, when launched
 * either through the static intent builders or by external share and get-content intents. The
 * builders store the source resources in DataHelper under SELECTABLE_ITEM and put only that
 * DataType into the intent. getIntentSources reads them back, and cleanDataHelper removes them
 * when the activity finishes. buildTargetOperationView shows either an empty state with a login
 * action when getClient() returns null, or a TargetOperationFragment in the container, and then
 * resolves the operation and title. The insert button, a granted permission result and back
 * presses all delegate to that fragment, while abort finishes.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.DataHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LockTaskMode;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Show files and folders in order to copy or move selected files to the selected folder.
 */
public class TargetOperationActivity extends BaseFileListActivity implements View.OnClickListener {
    /**
     * Carries the id of the folder the sources come from, which buildTargetOperationView copies
     * into sourceContainer.
     */
    public static final String EXTRA_SOURCE_PARENT = "source_parent";
    public static final String EXTRA_OPERATION = "operation";

    /**
     * These values go in EXTRA_OPERATION. For external intents that carry none, determineOperation
     * picks OPERATION_ADD or OPERATION_SELECT_FILE itself.
     */
    public static final String OPERATION_COPY = "copy";
    public static final String OPERATION_COPY_AUTO_RENAME = "copy_auto_rename";
    public static final String OPERATION_MOVE = "move";
    public static final String OPERATION_ADD = "add";
    public static final String OPERATION_SELECT_FILE = "select_file";

    /**
     * startActivityForCopy and startActivityForMove use these two codes, so the calling fragment
     * can tell which selection came back.
     */
    public static final int CODE_SELECT_COPY_TARGET = 103;
    public static final int CODE_SELECT_MOVE_TARGET = 104;
    /**
     * onActivityResult treats this code as the return from login: RESULT_CANCELED finishes, and
     * any other result rebuilds the view.
     */
    public static final int REQUESTCODE_LOGIN = 500;

    /**
     * determineOperation sets this from the intent. updateTitle, the onResume analytics label and
     * getOperation read it.
     */
    private String operation;
    private View rootView;
    private TextView title;
    private CardView cardViewTitle;
    private LinearLayout cardViewButtons;
    private String sourceContainer;

    private Button btnInsert;

    @Inject
    Analytics analytics;

    @Inject
    CloudSnackbar cloudSnackbar;

    @Inject
    LoginHelper loginHelper;

    /**
     * autoRename only chooses between OPERATION_COPY_AUTO_RENAME and OPERATION_COPY; the extras
     * are otherwise identical.
     */
    public static Intent getCopyIntent(Context context, Collection<Resource> resources, String parentResourceId, boolean autoRename) {
        return getIntent(context, resources, parentResourceId, autoRename ? OPERATION_COPY_AUTO_RENAME : OPERATION_COPY);
    }

    public static Intent getMoveIntent(Context context, Collection<Resource> resources, String parentResourceId) {
        return getIntent(context, resources, parentResourceId, OPERATION_MOVE);
    }

    /**
     * URIs go straight into EXTRA_STREAM, with no cache data type. getIntentSources therefore
     * returns an empty list for this intent, and cleanDataHelper has nothing to remove.
     */
    public static Intent getAddIntent(Context context, List<Uri> streams) {
        Intent intent = new Intent(context, TargetOperationActivity.class);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(streams));
        intent.putExtra(EXTRA_OPERATION, OPERATION_ADD);
        return intent;
    }

    /**
     * Starts the activity for copying resources to a target location and waits for result.
     *
     * @param fragment   The fragment that started the activity, the result will be reported to this fragment.
     * @param resources  List of resources to copy
     * @param parentId   The parent id of the resources to copy
     * @param autoRename true if the resources should be auto-renamed when conflicting names are found
     */
    public static void startActivityForCopy(Fragment fragment, Collection<Resource> resources, String parentId, boolean autoRename) {
        fragment.startActivityForResult(
                getCopyIntent(fragment.getContext(), resources, parentId, autoRename),
                CODE_SELECT_COPY_TARGET);
    }

    /**
     * Starts the activity for moving resources to a target location and waits for result.
     *
     * @param fragment  The fragment that started the activity, the result will be reported to this fragment.
     * @param resources List of resources to move
     * @param parentId  The parent id of the movable resources
     */
    public static void startActivityForMove(Fragment fragment, Collection<Resource> resources, String parentId) {
        fragment.startActivityForResult(
                getMoveIntent(fragment.getContext(), resources, parentId),
                CODE_SELECT_MOVE_TARGET);
    }

    /**
     * The resources are copied into a list kept in DataHelper rather than in the intent, and only
     * the enum travels as an extra. Every caller uses the same SELECTABLE_ITEM key.
     */
    private static Intent getIntent(Context context, Collection<Resource> sources, String parentId, String operation) {
        Intent intent = new Intent(context, TargetOperationActivity.class);
        ArrayList<Resource> sourceArray = new ArrayList<>(sources);

        DataHelper.DataType dataType = DataHelper.DataType.SELECTABLE_ITEM;
        DataHelper.putResources(dataType, sourceArray);
        intent.putExtra("INTENT_EXTRA_CACHE_DATA_TYPE", dataType);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_SOURCE_PARENT, parentId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);

        EdgeToEdge.enable(this);
        AmxEdgeToEdge.enableCompat(getWindow());
        setContentView(R.layout.cloud_activity_targetoperation);
        // Must follow setContentView, because the root view id is looked up in the layout that was
        // just set.
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.target_operation_root_view);

        handleBackPress();

        buildTargetOperationView();
    }

    private void handleBackPress() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goUpInFragmentOrFinish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs on every resume with a label such as "operation=move" for a move intent.
        this.analytics.logEvent(getPixel(), "operation=".concat(operation));
    }

    TrackerSection getPixel() {
        return TrackerSection.PI_TARGET_LIST;
    }

    /**
     * Returns FALSE to BaseFileListActivity. Here, login is started only from the empty-state
     * action.
     */
    @Override
    public Boolean canRedirectToLogin() {
        return Boolean.FALSE;
    }

    /**
     * onActivityResult calls this again after login, so repeated runs must be harmless: views are
     * looked up again, listeners are reattached, and the fragment is added only if no "list" tag
     * exists.
     */
    @SuppressLint("CheckResult")
    private void buildTargetOperationView() {
        rootView = findViewById(R.id.target_operation_root_view);
        cardViewTitle = findViewById(R.id.cv_title);
        title = findViewById(R.id.title);
        cardViewButtons = findViewById(R.id.buttons);

        applyInsets();

        EmptyStateViewManager emptyStateManager = new EmptyStateViewManager(findViewById(R.id.empty_state_container));

        btnInsert = findViewById(R.id.insertButton);
        Button btnAbort = findViewById(R.id.abortButton);

        btnInsert.setOnClickListener(this);
        btnAbort.setOnClickListener(this);

        // With no client, the insert button is disabled and the empty state's action passes this
        // activity's intent to loginHelper.
        if (getClient() == null) {
            emptyStateManager.setVisible(true);
            btnInsert.setEnabled(false);
            emptyStateManager.showState(
                    R.string.cloud_share_target_account_not_supported_tile,
                    R.string.cloud_share_target_account_not_supported_subtitle,
                    new EmptyStateAnimation.LottieAnimation(R.raw.cloud_missing_account, false),
                    R.string.cloud_txt_login,
                    () -> {
                        loginHelper.startLoginActivityIfNoAccountAvailable(TargetOperationActivity.this, getIntent());
                        return Unit.INSTANCE;
                    });
        } else {
            // The tag check prevents a second fragment after recreation or a rebuild.
            // commitAllowingStateLoss lets the add go through even after state was saved, but such
            // an add is not part of that saved state.
            if (getSupportFragmentManager().findFragmentByTag("list") == null) {
                TargetOperationFragment targetOperationFragment = new TargetOperationFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.main_activity_fragment_container, targetOperationFragment, "list")
                        .commitAllowingStateLoss();
            }
            emptyStateManager.setVisible(false);
            btnInsert.setEnabled(true);
        }
        // determineOperation may already have called finish(). The steps after it still run, and
        // updateTitle leaves the title unchanged when operation is null.
        determineOperation();
        updateTitle();
        sourceContainer = getIntent().getStringExtra(EXTRA_SOURCE_PARENT);
    }

    private void applyInsets() {
        // The title card gets margins from system-bar and cutout insets on the sides and top,
        // while the button row gets padding through the overload without explicit sides.
        ViewExtension.setMarginInsetUpdateListener(
                cardViewTitle,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                ViewExtension.insetsSidesHorizontal() | ViewExtension.insetsSidesTop()
        );
        ViewExtension.setPaddingInsetUpdateListener(
                cardViewButtons,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
        );
    }

    /**
     * An explicit EXTRA_OPERATION always wins. Otherwise the intent is checked in order: lock task
     * mode, send with streams, get-content, send with text, and anything else is rejected. For
     * example, an ACTION_SEND holding only EXTRA_TEXT fails hasUris; if isGetContentMode is false,
     * it becomes OPERATION_ADD and logs EVENT_IMPORT_TEXT.
     */
    private void determineOperation() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            operation = extras.getString(EXTRA_OPERATION);
        }
        if (operation == null) {
            // In lock task mode, an intent without an explicit operation is refused by finishing
            // without a message.
            if (LockTaskMode.isAppInLockTaskMode(this)) {
                finish();
                return;
            }

            String action = getIntent().getAction();

            // The branch order matters: a send carrying both a stream and text is handled here as
            // OPERATION_ADD, without the import-text event.
            if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) && hasUris()) {
                operation = OPERATION_ADD;
            } else if (isGetContentMode()) {
                operation = OPERATION_SELECT_FILE;
            } else if (Intent.ACTION_SEND.equals(action) && hasText()) {
                analytics.logEvent(TrackerSection.EVENT_IMPORT_TEXT);
                operation = OPERATION_ADD;
            } else {
                analytics.logEvent(TrackerSection.EVENT_IMPORT_NON_SUPPORTED_FILE);
                showToast(R.string.cloud_dialog_error_unsupported_file_type);
                finish();
            }
        }
    }

    /**
     * Only OPERATION_SELECT_FILE hides the insert button and only OPERATION_ADD shows it. Copy and
     * move leave its visibility as set in onCreate or buildTargetOperationView.
     */
    private void updateTitle() {
        if (OPERATION_COPY.equals(operation) || OPERATION_COPY_AUTO_RENAME.equals(operation)) {
            title.setText(R.string.cloud_title_dialog_copy);
        } else if (OPERATION_MOVE.equals(operation)) {
            title.setText(R.string.cloud_title_dialog_move);
        } else if (OPERATION_SELECT_FILE.equals(operation)) {
            title.setText(R.string.cloud_select_file);
            btnInsert.setVisibility(View.GONE);
        } else if (OPERATION_ADD.equals(operation)) {
            title.setText(R.string.cloud_select_destination);
            btnInsert.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasUris() {
        Bundle extras = getIntent().getExtras();

        // A cached resource list counts as URIs too, so in-app copy or move intents also pass this
        // check.
        return extras != null
                && (extras.containsKey(Intent.EXTRA_STREAM)
                || extras.containsKey("INTENT_EXTRA_CACHE_DATA_TYPE"));

    }

    private boolean hasText() {
        Bundle extras = getIntent().getExtras();

        return extras != null && extras.containsKey(Intent.EXTRA_TEXT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes only go to super, which can forward them to fragments.
        if (requestCode == REQUESTCODE_LOGIN) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else {
                buildTargetOperationView();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.insertButton) {
            triggerOperation();
        } else if (id == R.id.abortButton) {
            finish();
        } else {
            Timber.e("unknown element clicked");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleanup runs only when finishing, so a recreation after a configuration change still
        // finds the cached sources.
        if (isFinishing()) {
            cleanDataHelper();
        }
    }

    private void cleanDataHelper() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            DataHelper.DataType dataType = (DataHelper.DataType) extras.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE");
            if (dataType != null) {
                DataHelper.removeResources(dataType);
                DataHelper.removeUriList(dataType);
            }
        }
    }

    /**
     * Never returns null. Missing extras, a missing data type, or an empty cache all give an empty
     * list. The copy keeps callers from changing the cached list.
     */
    public List<Resource> getIntentSources() {
        List<Resource> sources = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            DataHelper.DataType dataType = (DataHelper.DataType) extras.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE");
            if (dataType != null) {
                List<Resource> fromHelper = DataHelper.getResources(dataType);
                if (fromHelper != null) {
                    sources = new ArrayList<>(fromHelper);
                }
            } else {
                Timber.w("TargetOperationActivity was started with intent without INTENT_EXTRA_CACHE_DATA_TYPE extras");
            }
        }
        if (sources == null) {
            Timber.w("sources from DataHelper is null. Will use empty list instead to avoid NPE");
            sources = new ArrayList<>();
        }

        return sources;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Left empty because this screen has no navigation drawer.
     */
    @Override
    public void setDrawerIndicatorEnabled(boolean isEnabled) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial shows a snackbar that opens app settings. A
        // grant, or an empty result array, runs triggerOperation.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            cloudSnackbar.show(new SnackbarModel.Builder()
                    .view(rootView)
                    .text(R.string.cloud_read_storage_permission_rational)
                    .actionLabel(R.string.cloud_permission_application_settings)
                    .onClickListener(v -> AndroidPermissions.openAppSettings(v.getContext()))
                    .persistent(false)
                    .build());
        } else {
            triggerOperation();
        }
    }

    public String getSourceContainer() {
        return sourceContainer;
    }

    private void showToast(int resourceId) {
        StyledToast.make(this, resourceId, Toast.LENGTH_SHORT).show();
    }

    private void triggerOperation() {
        // Does nothing when the container holds no TargetOperationFragment, as in the no-client
        // state.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_activity_fragment_container);
        if (fragment instanceof TargetOperationFragment) {
            ((TargetOperationFragment) fragment).triggerOperation(this);
        }
    }

    /**
     * Always returns true. The activity finishes unless a TargetOperationFragment is present and
     * its backPressed returns true.
     */
    private boolean goUpInFragmentOrFinish() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_activity_fragment_container);
        if (!(fragment instanceof TargetOperationFragment) || !((TargetOperationFragment) fragment).backPressed()) {
            finish();
        }
        return true;
    }
}
