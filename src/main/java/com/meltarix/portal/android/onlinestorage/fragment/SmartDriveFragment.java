/*
 * Hosts the online-storage screens as child fragments in one container and switches among them by
 * an integer tab type from 0 to 4 (resource list, trash, offline files, transfer queue, shares),
 * keeping the navigation drawer's selection in step. Each time it resumes, it checks whether the
 * host's selected account has the CLOUD capability. If not, it shows the not-supported panel; if
 * so, it makes sure a root resource list exists and opens any tab an intent asks for. The root
 * list sits in the child back stack under its class simple name, while every later screen goes
 * under the shared BACKSTACK name, so an inclusive pop of that name returns to the root list.
 * Intents that arrive while the fragment is not resumed are kept in a field, and onResume uses
 * them only when the host reports all-in-one mode.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltarix.android.pcl.ui.PCLActionExecutorProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.OfflineAvailableFilesListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TrashListFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.transfer.ui.TransferQueueFragment;

import timber.log.Timber;

/**
 * The fragment which holds other fragments like ResourceListFragment, TrashListFragment.
 */

public class SmartDriveFragment extends Fragment implements PCLActionExecutorProvider, ModuleFragmentApi {

    public static final String TAG = "SmartDriveFragment";
    /**
     * Extra key that openTab puts on an intent once it has acted on it, so a later onResume that
     * sees the same intent does not open the tab again.
     */
    public static final String EXTRA_HANDLED_INTENT = "HANDLED";

    /**
     * Back-stack name given to every entry that displayFragment adds; an inclusive pop of this
     * name removes those entries and uncovers the root resource list, whose entry uses a different
     * name.
     */
    private static final String BACKSTACK_TAG = "BACKSTACK";
    private static final String FRAGMENT_TAG = "FRAGMENT";

    /**
     * Bound in onCreateView; holds the active child fragment and is set to GONE while the selected
     * account lacks cloud support.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Panel shown in place of fragmentContainer when the selected account has no CLOUD capability.
     */
    @BindView(R.id.fragment_cloud_not_supported)
    View cloudNotSupportedContainer;

    /**
     * Set in onAttach only when the context implements HostActivityApi, and set again from the
     * activity in setHostToolbarElevation and onTabSelected; it stays null under other hosts, so
     * onResume checks it before use.
     */
    private HostActivityApi hostActivityApi;
    /**
     * Last non-link intent handed to handleIntent while the fragment was not resumed; onResume
     * reads it only in all-in-one mode.
     */
    private Intent intent;

    @Inject
    OnlineStorageAccountManager accountManager;

    @Inject
    HostApi hostApi;

    @Inject
    Tracker tracker;

    @Inject
    OnlineStorageIntentResolver intentResolver;

    @Inject
    OnlineStoragePclActionExecutor onlineStoragePclActionExecutor;

    /**
     * The arguments bundle is empty; it is set so that getArguments returns a bundle rather than
     * null.
     */
    public static SmartDriveFragment newInstance() {
        Bundle args = new Bundle();
        SmartDriveFragment fragment = new SmartDriveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("PMD.NullAssignment")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_smart_drive, container, false);
        // Binding must happen here, before onResume, because showCloudNotSupportedView changes the
        // visibility of the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onResume and handleIntent, which use hostApi, intentResolver and
        // tracker.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Adds the root list under the back-stack name ResourceListFragment rather than BACKSTACK, so
     * inclusive pops of BACKSTACK never remove it.
     */
    private void addFirstResourceListFragment() {
        final ResourceListFragment fragment = new ResourceListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .addToBackStack(ResourceListFragment.class.getSimpleName()).commit();
    }

    /**
     * Click handler for the switch-account button in the not-supported panel; it does nothing when
     * the activity does not implement HostActivityApi.
     */
    @OnClick(R.id.not_supported_switch_account)
    public void openDrawer() {
        if (getActivity() instanceof HostActivityApi) {
            ((HostActivityApi) getActivity()).openDrawer();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) context;
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi. It's OK if it's TargetOperationActivity");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The foreground event is tracked only when the host reports this fragment class as its
        // current main fragment.
        if (hostActivityApi != null) {
            final Fragment currentMainFragment = hostActivityApi.getCurrentMainFragment();
            if (currentMainFragment instanceof SmartDriveFragment) {
                tracker.callTracker(TrackerSection.APP_TO_FOREGROUND);
            }
        }

        if (!isCurrentAccountSupportingCloud()) {
            showCloudNotSupportedView(true);
        } else {
            showCloudNotSupportedView(false);
            // The container is empty only on the first resume; on later resumes the existing child
            // is kept and no second root list is added.
            if (getCurrentActiveFragment() == null) {
                addFirstResourceListFragment();
            }
            // In all-in-one mode the intent kept by handleIntent is used; otherwise the activity's
            // own intent is used. In both cases openTab marks the intent as handled, so repeated
            // resumes do not reopen the tab.
            if (hostApi.isAllInOne()) {
                // use the intent stored by handleIntent
                if (intent != null && intentResolver.canHandleIntent(intent)) {
                    openTab(intent);
                }
            } else {
                openTab(getActivity().getIntent());
            }
            // Runs after openTab so the drawer reflects whichever screen ended up in the
            // container.
            setDrawerSelection();
        }
        // Runs even when the not-supported panel is shown; with an empty container the elevation
        // becomes 7.
        maybeHideToolbarShadow();
    }

    private boolean isCurrentAccountSupportingCloud() {
        // Reads the account through the application component rather than the injected hostApi
        // field; when no account is selected it returns false.
        final HostAccount selectedAccount = ComponentProvider.getApplicationComponent().getHostApi().getCurrentSelectedAccount();
        return selectedAccount != null && selectedAccount.getCapabilities().contains(Capability.CLOUD);
    }

    /**
     * Open the transfer queue tab if the upload extra is present.
     */
    public void openTab(Intent intent) {
        // mark the intent as handled so the tab is opened only once
        if (intent.hasExtra("showUpload") && !intent.hasExtra(EXTRA_HANDLED_INTENT)) {
            // For example, an intent with showUpload=true and no HANDLED extra gets HANDLED set to
            // true and opens tab 3 with the upload list; a second call with the same intent does
            // nothing. An intent without showUpload is ignored.
            intent.putExtra(EXTRA_HANDLED_INTENT, true);
            switchFragment(3, intent.getBooleanExtra("showUpload", false));
        }
    }

    /**
     * Maps tab types 0 to 4 onto the switch methods; switchToUploadList matters only for type 3.
     * An unknown type throws before the drawer selection is changed.
     */
    public void switchFragment(int tabType, boolean switchToUploadList) {
        switch (tabType) {
            case 0:
                switchResourceListFragment();
                break;
            case 1:
                switchTrashListFragment();
                break;
            case 2:
                switchOfflineAvailableFilesListFragment();
                break;
            case 3:
                switchTransferQueueFragment(switchToUploadList);
                break;
            case 4:
                switchSharesFragment();
                break;
            default:
                throw new IllegalArgumentException("This type (" + tabType + ") is not supported");
        }
        setNavigationDrawerSelection(tabType);
    }

    public void setNavigationDrawerSelection(int tabType) {
        // When no drawer fragment is found, the selection is skipped.
        final NavigationDrawerFragment fragment = getNavigationDrawerFragment();
        if (fragment != null) {
            fragment.setSelection(tabType);
        }
    }

    private NavigationDrawerFragment getNavigationDrawerFragment() {
        // Searches the activity's fragment manager rather than the child manager. It returns null
        // when nothing has that tag or when the fragment found is of another type.
        final Fragment navigationDrawerFragment = getActivity().getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);
        if (navigationDrawerFragment instanceof NavigationDrawerFragment) {
            return (NavigationDrawerFragment) navigationDrawerFragment;
        }
        return null;
    }

    private void switchTrashListFragment() {
        final Fragment currentActiveFragment = getCurrentActiveFragment();
        // If trash is already shown, it is reset to its root instead of being replaced, so its
        // back-stack entry is reused.
        if (currentActiveFragment instanceof TrashListFragment) {
            ((TrashListFragment) currentActiveFragment).backToRoot();
        } else {
            final TrashListFragment newFragment = new TrashListFragment();
            displayFragment(newFragment);
        }
    }

    private void switchOfflineAvailableFilesListFragment() {
        final Fragment currentActiveFragment = getCurrentActiveFragment();
        if (currentActiveFragment instanceof OfflineAvailableFilesListFragment) {
            ((OfflineAvailableFilesListFragment) currentActiveFragment).backToRoot();
        } else {
            final OfflineAvailableFilesListFragment newFragment = new OfflineAvailableFilesListFragment();
            displayFragment(newFragment);
        }
    }

    private void switchResourceListFragment() {
        Fragment currentActiveFragment = getCurrentActiveFragment();
        // There are three cases: an empty container gets the root list, a list already shown is
        // reset to its root, and any other screen is popped off so the root list underneath shows
        // again.
        if (currentActiveFragment == null) {
            addFirstResourceListFragment();
        } else if (currentActiveFragment instanceof ResourceListFragment) {
            ((ResourceListFragment) currentActiveFragment).backToRoot();
        } else {
            getChildFragmentManager().popBackStackImmediate(BACKSTACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void switchTransferQueueFragment(boolean switchToUploadList) {
        // When the transfer queue is already shown this does nothing, so a new switchToUploadList
        // value has no effect then.
        if (!(getCurrentActiveFragment() instanceof TransferQueueFragment)) {
            final TransferQueueFragment transferQueueFragment = TransferQueueFragment.newInstance(switchToUploadList);
            displayFragment(transferQueueFragment);
        }
    }

    private void switchSharesFragment() {
        if (!(getCurrentActiveFragment() instanceof SharesFragment)) {
            final SharesFragment sharesFragment = new SharesFragment();
            displayFragment(sharesFragment);
        }
    }

    public Fragment getCurrentActiveFragment() {
        // Returns null before the first child has been added.
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void displayFragment(final Fragment newFragment) {
        // A count above 1 means a BACKSTACK entry sits over the root list, and it is popped first
        // so the stack never grows past root plus one screen. For example, with root and trash
        // (count 2), switching to shares pops trash (count 1) and then adds shares (count 2).
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStackImmediate(BACKSTACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // The tag is the new fragment's canonical class name, so each screen type can be found by
        // its class name.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, newFragment, newFragment.getClass().getCanonicalName())
                .addToBackStack(BACKSTACK_TAG).commit();
    }

    public BaseResourceListFragment getBaseResourceListFragment() {
        // Returns null when the active child is not a BaseResourceListFragment or the container is
        // empty.
        final Fragment currentActiveFragment = getCurrentActiveFragment();
        BaseResourceListFragment baseResourceListFragment = null;
        if (currentActiveFragment instanceof BaseResourceListFragment) {
            baseResourceListFragment = (BaseResourceListFragment) currentActiveFragment;
        }
        return baseResourceListFragment;
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        final Fragment currentActiveFragment = getCurrentActiveFragment();
        // From the transfer queue or shares, Back returns to the root resource list instead of
        // leaving the screen.
        if (currentActiveFragment instanceof TransferQueueFragment
                || currentActiveFragment instanceof SharesFragment) {
            switchFragment(0, false);
        } else if (currentActiveFragment instanceof BaseResourceListFragment) {
            // A list first tries to move up one level inside its own content. If it cannot, the
            // BACKSTACK entry is popped; if there was nothing to pop, the activity is finished.
            // Each of these cases reports the press as handled.
            final boolean goneUp = ((BaseResourceListFragment) currentActiveFragment).goUp();
            if (!goneUp) {
                if (!getChildFragmentManager().popBackStackImmediate(BACKSTACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                    getActivity().finish();
                } else {
                    setDrawerSelection();
                }
            } else {
                // goneUp is true in this branch, so handled stays true.
                handled = goneUp;
            }
        } else {
            // Any other child, or an empty container, reports the press as unhandled so the caller
            // can deal with it.
            handled = false;
        }
        return handled;
    }

    @Override
    public OnlineStoragePclActionExecutor getPCLActionExecutor() {
        return onlineStoragePclActionExecutor;
    }

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    private void setDrawerSelection() {
        // Maps the active child's class back to the same tab numbers switchFragment uses; nothing
        // happens when the drawer is absent or the container is empty.
        final Fragment navigationDrawerFragment = getActivity().getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);
        if (navigationDrawerFragment != null) {

            final Fragment currentActiveFragment = getCurrentActiveFragment();
            if (currentActiveFragment == null) {
                return;
            }
            final NavigationDrawerFragment fragment = (NavigationDrawerFragment) navigationDrawerFragment;
            if (currentActiveFragment instanceof ResourceListFragment) {
                fragment.setSelection(0);
            } else if (currentActiveFragment instanceof TrashListFragment) {
                fragment.setSelection(1);
            } else if (currentActiveFragment instanceof OfflineAvailableFilesListFragment) {
                fragment.setSelection(2);
            } else if (currentActiveFragment instanceof TransferQueueFragment) {
                fragment.setSelection(3);
            } else if (currentActiveFragment instanceof SharesFragment) {
                fragment.setSelection(4);
            }
        }
    }

    /**
     * Also refreshes hostActivityApi from the current activity before it sets the elevation.
     */
    void setHostToolbarElevation(final float elevation) {
        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
            hostActivityApi.setToolbarElevation(elevation);
        }
    }

    @Override
    public AccountUiEvents getAccountEventListener() {
        // A new listener is built on every call. A selected account with CLOUD shows the
        // container, informs the account manager, resets to the root list and syncs the drawer; a
        // null account, or one without CLOUD, shows the not-supported panel.
        return new AccountUiEvents() {
            @Override
            public void onAccountSelected(HostAccount selectedAccount) {
                if (selectedAccount != null && selectedAccount.getCapabilities().contains(Capability.CLOUD)) {
                    showCloudNotSupportedView(false);
                    accountManager.onAccountSelected(selectedAccount);
                    switchResourceListFragment();
                    setDrawerSelection();
                } else {
                    showCloudNotSupportedView(true);
                }
            }
        };
    }

    private void showCloudNotSupportedView(boolean show) {
        // Exactly one of the two views is visible at a time; GONE also removes the hidden view
        // from layout.
        if (show) {
            cloudNotSupportedContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
        } else {
            cloudNotSupportedContainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }

        // The drawer receives the same show flag so that it can update its own not-supported
        // state.
        final NavigationDrawerFragment navigationDrawerFragment = getNavigationDrawerFragment();
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.showCloudNotSupportedView(show);
        }
    }

    @Override
    public boolean handleIntent(Activity source, Intent intent) {
        // Link intents open a module screen based on their data URI, while all other intents go to
        // tab handling. The method returns true in every case.
        if ("info.layer.direct.module.link".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                handlePCLModuleIntent(uri,
                        intent.getStringExtra("info.layer.pcl.id"),
                        intent.getStringExtra("info.layer.pcl.campaign"));
            }
        } else {
            if (isResumed()) {
                openTab(intent);
            } else {
                // keep the intent so onResume can open the tab
                this.intent = intent;
            }
        }
        return true;
    }

    private void handlePCLModuleIntent(Uri uri, String moduleTag, String campaignId) {
        // The URI authority is compared with the fully qualified class name of the auto-upload
        // preferences screen, and other authorities are ignored. The id and campaign extras are
        // passed through as they are and may be null.
        if (AutouploadPreferencesActivity.class.getName().equals(uri.getAuthority())) {
            final Intent intent = new Intent(getContext(), AutouploadPreferencesActivity.class);
            intent.putExtra("info.layer.pcl.id", moduleTag);
            intent.putExtra("info.layer.pcl.campaign", campaignId);
            startActivity(intent);
        }
    }

    @Override
    public Fragment getFragment() {
        // The host gets this fragment itself as the module's UI.
        return this;
    }

    @Override
    public ModuleActionBarDrawerToggle getActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                                                int openDrawerContDescRes, int closeDrawerContDescRes) {
        // Uses the nested toggle so that each time the drawer opens, a tracking event is sent.
        return new ActionBarToggle(activity, drawerLayout, toolbar, openDrawerContDescRes,
                closeDrawerContDescRes);
    }

    @Override
    public void onTabUnselected() {
        //do nothing
    }

    @Override
    public void onTabSelected() {
        // Reloading with a spinner applies only when a resource list is active; other screens are
        // left alone.
        final BaseResourceListFragment baseResourceListFragment = getBaseResourceListFragment();
        if (baseResourceListFragment != null) {
            baseResourceListFragment.reloadWithSpinner();
        }
        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
            hostActivityApi.enableDrawer(true);
        }
        // Recomputes elevation, since the host toolbar may have been changed while another tab was
        // selected.
        maybeHideToolbarShadow();
    }

    private void maybeHideToolbarShadow() {
        final Fragment currentActiveFragment = getCurrentActiveFragment();
        // The transfer queue and shares get elevation 0 and all other cases get 7.
        if (currentActiveFragment instanceof TransferQueueFragment
                || currentActiveFragment instanceof SharesFragment) {
            setHostToolbarElevation(0);
        } else {
            setHostToolbarElevation(7);
        }
    }

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    public static class ActionBarToggle extends ModuleActionBarDrawerToggle {

        public ActionBarToggle(
                Activity activity,
                DrawerLayout drawerLayout,
                Toolbar toolbar,
                int openDrawerContentDescRes,
                int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        /**
         * Called when a drawer has settled in a completely open state.
         * The drawer is interactive at this point.
         *
         * @param drawerView Drawer view that is now open
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            ComponentProvider.getApplicationComponent().getTracker().callTracker(TrackerSection.DRAWER_OPEN);
        }
    }
}
