/*
 * Drawer panel for the storage section: it highlights one of five items, switches the host
 * SmartDriveFragment to the matching tab when an item is tapped, and shows storage quota as text
 * plus an animated bar. The host activity supplies the current main fragment, tab state and drawer
 * control through HostActivityApi, which onAttach captures before onCreateView reads it. Quota
 * comes from stored account data, refreshed from the server first when this fragment's tab is
 * selected. It is reloaded on resume and on sticky GenericAccountEvent posts while the fragment is
 * started. The highlighted index lives in selectedItem and survives recreation through the saved
 * state.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.OfflineAvailableFilesListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TrashListFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.transfer.ui.TransferQueueFragment;
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerFragmentApi {

	/**
	 * Bundle key under which onSaveInstanceState stores selectedItem and onCreateView reads it
	 * back.
	 */
	public static final String SELECTED_ITEM_KEY = "SELECTED_ITEM";

	public static final String TAG = NavigationDrawerFragment.class.getCanonicalName();


	@BindView(R.id.toolbar_actionbar)
	Toolbar drawerToolbar;

	@BindView(R.id.toolbar_container)
	AppBarLayout toolbarContainer;

	@BindView(R.id.quoteProgressBar)
	ProgressBar progressBar;

	@BindView(R.id.storageSpaceTextView)
	TextView textSpaceUsed;

	/**
	 * This view acts as the lock button: onLockAppClicked is bound to the same id, and
	 * changeLockAppButtonVisibility shows or hides it.
	 */
	@BindView(R.id.navigation_drawer_container)
	RelativeLayout lockAppButton;

	@BindView(R.id.navigation_drawer_scrollview)
	RelativeLayout navigationDrawerScrollview;

	@BindView(R.id.drawer_root_view)
	View drawerRoot;

	@BindView(R.id.navigation_item_container)
	LinearLayout drawerItemContainer;

	@BindView(R.id.drawer_item_root)
	DrawerMenuItem rootMenuItem;

	@BindView(R.id.drawer_item_trash)
	DrawerMenuItem trashMenuItem;

	@BindView(R.id.drawer_item_up_download)
	DrawerMenuItem updownloadMenuItem;

	@BindView(R.id.drawer_item_offline)
	DrawerMenuItem offlineMenuItem;

	@BindView(R.id.drawer_item_shares)
	DrawerMenuItem sharesMenuItem;

	@BindView(R.id.cloud_not_supported)
	View notSupportedView;

	@Inject
	HostApi hostApi;

	@Inject
	FileModule fileModule;

	@Inject
	OnlineStorageAccountManager onlineStorageAccountManager;

	@Inject
	RxCommandExecutor rxCommandExecutor;

	@Inject
	Tracker tracker;

	/**
	 * Index of the highlighted item, one of the NavigationEvent TYPE_ constants; the default 0 is
	 * the root item.
	 */
	private int selectedItem = 0;

	/**
	 * Layout params of the scroll area. onCreateView captures them and
	 * changeLockAppButtonVisibility edits them in place, so onResume relies on onCreateView having
	 * run before it.
	 */
	private RelativeLayout.LayoutParams containerLayoutParams;

	/**
	 * Set in onAttach, which throws unless the context implements HostActivityApi, so later
	 * lifecycle callbacks use it without a null check.
	 */
	private HostActivityApi hostActivityApi;

	public NavigationDrawerFragment() {
		// Injecting in the constructor makes the injected collaborators available before any
		// lifecycle callback. This also holds when the system recreates the fragment through this
		// no-argument constructor.
		ComponentProvider.getApplicationComponent().inject(this);
	}

	public static NavigationDrawerFragment newInstance(Bundle bundle) {
		NavigationDrawerFragment fragment = new NavigationDrawerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A saved selection takes priority, so after recreation the drawer shows what the user
		// last picked. Without one, the index is derived from the tab the host currently displays.
		if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_KEY)) {
			selectedItem = savedInstanceState.getInt(SELECTED_ITEM_KEY);
		} else {
			selectedItem = getSelectionFromMainFragment();
		}

		View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		view.setFitsSystemWindows(true);
		// Binding must come before any use of the BindView fields below.
		ButterKnife.bind(this, view);

		// The settings menu is added only when at least one account exists; with none, the toolbar
		// gets no menu items.
		if(!onlineStorageAccountManager.getListOfAccounts().isEmpty()) {
			drawerToolbar.inflateMenu(R.menu.drawer_menu);
			drawerToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					int menuItemId = menuItem.getItemId();
					// Returning true marks the settings click as handled; any other item is
					// reported as unhandled.
					if (menuItemId == R.id.drawer_action_settings) {
						getActivity().startActivity(fileModule.getSettings().getIntentToSettingsActivity(getActivity()));
						tracker.callTracker(TrackerSection.SETTINGS_OPEN);
						return true;
					}
					return false;
				}
			});
		}

		// The host decides which account fragment to show; when it returns null, the accounts
		// container stays empty.
		Fragment accountFragment = ComponentProvider.getApplicationComponent().getHostApi().getAccountsFragment();
		if (accountFragment != null) {
			getChildFragmentManager().beginTransaction().replace(R.id.container_accounts, accountFragment).commit();
		}

		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.storage_progressbar));

		//Refresh quota-information from server
		loadQuotaDetailsFromServer();

		// Captured after binding so that changeLockAppButtonVisibility, called from onResume,
		// adjusts the bottom margin of this same params object.
		containerLayoutParams = (RelativeLayout.LayoutParams) navigationDrawerScrollview.getLayoutParams();

		// Applies the highlight for the index chosen above. The transfers label and the offline
		// item's visibility depend on whether the host is all-in-one; all-in-one hosts hide the
		// offline item.
		setSelection(selectedItem);
		updownloadMenuItem.setLabelText(hostApi.isAllInOne() ? R.string.menu_transfers_aio : R.string.menu_transfers_standalone);
		offlineMenuItem.setVisibility(hostApi.isAllInOne() ? View.GONE : View.VISIBLE);
		return view;
	}

	/**
	 * Maps the active SmartDriveFragment tab to a drawer index in the same 0 to 4 order as the
	 * NavigationEvent constants and the switchFragment indices. For example, an active
	 * TrashListFragment yields 1. Any other main fragment or tab type yields 0, the root item.
	 */
	private int getSelectionFromMainFragment() {
		int selection = 0;

		Fragment lastOpenedMainFragment = hostActivityApi.getCurrentMainFragment();
		if (lastOpenedMainFragment instanceof SmartDriveFragment) {
			SmartDriveFragment smartDriveFragment = (SmartDriveFragment) lastOpenedMainFragment;

			Fragment lastOpenedMainTabFragment = smartDriveFragment.getCurrentActiveFragment();
			if (lastOpenedMainTabFragment instanceof ResourceListFragment) {
				selection = 0;
			} else if (lastOpenedMainTabFragment instanceof TrashListFragment) {
				selection = 1;
			} else if (lastOpenedMainTabFragment instanceof OfflineAvailableFilesListFragment) {
				selection = 2;
			} else if (lastOpenedMainTabFragment instanceof TransferQueueFragment) {
				selection = 3;
			} else if (lastOpenedMainTabFragment instanceof SharesFragment) {
				selection = 4;
			}
		}

		return selection;
	}


	@Override
	public void onStart() {
		// Hands the window insets received by the drawer root on to the toolbar, and returns them
		// unconsumed so the root's own handling still sees them.
		ViewCompat.setOnApplyWindowInsetsListener(drawerRoot, (v, insets) -> {
			ViewCompat.onApplyWindowInsets(drawerToolbar, insets);
			return insets;
		});
		super.onStart();
		// The check avoids a second registration. Because onEvent is sticky, registering delivers
		// the most recently posted GenericAccountEvent, if any, so each start can trigger a quota
		// reload.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		// Pairs with the registration in onStart, so no events reach the fragment while it is
		// stopped.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	/**
	 * Does nothing without a selected account. When this fragment's tab is selected, the user-info
	 * download is run through the executor, with the stored-quota load handed along as its
	 * follow-up. Otherwise only the stored quota is shown.
	 */
	private void loadQuotaDetailsFromServer() {
		final OnlineStorageAccount account = onlineStorageAccountManager.getSelectedAccount();
		if (account != null) {
			if (hostActivityApi.isTabSelected(this)) {
				final DownloadUserInfoCommand downloadUserInfoCommand = new DownloadUserInfoCommand(account);
				rxCommandExecutor.execute(downloadUserInfoCommand, this::loadQuotaFromDBForSelectedAccount);
			} else {
				loadQuotaFromDBForSelectedAccount();
			}
		}
	}

	/**
	 * Animates the bar from 0 up to finalValue, a percentage against a max of 100, at 5 ms per
	 * point, so 60 takes 300 ms. The animation always starts at 0, so a change from 40 to 60 drops
	 * the bar to 0 and climbs back to 60. An equal value skips the animation entirely.
	 */
	private void setStorageBarValue(int finalValue) {
		//Only animate if value has changed
		if (finalValue != progressBar.getProgress()) {
			progressBar.setMax(100);
			ValueAnimator animation = ValueAnimator.ofInt(0, finalValue);
			animation.setDuration(5 * finalValue);
			animation.setInterpolator(new LinearInterpolator());
			animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progressBar.setProgress((Integer) animation.getAnimatedValue());
				}
			});
			animation.start();
		}
	}

	/**
	 * Runs on the main thread because it ends up touching views. Sticky delivery means an event
	 * posted before registration still arrives once onStart registers.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	@SuppressWarnings({"unused", "squid:UnusedPrivateMethod"})
	public void onEvent(GenericAccountEvent event) {
		loadQuotaDetailsFromServer();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Persists the highlighted index for onCreateView to restore.
		outState.putInt(SELECTED_ITEM_KEY, selectedItem);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so the lock button and the bottom margin follow the host's
		// current lock configuration.
		changeLockAppButtonVisibility(ComponentProvider.getApplicationComponent().getHostApi().getLockScreen().isLockConfigured());
		// Shows the stored quota immediately, without a server call.
		loadQuotaFromDBForSelectedAccount();
		final HostAccount selectedAccount = ComponentProvider.getApplicationComponent().getHostApi().getCurrentSelectedAccount();
		// With no selected host account, or one lacking the CLOUD capability, the drawer items are
		// replaced by the not-supported view. This path only shows that view; hiding it again
		// takes showCloudNotSupportedView(false).
		if (selectedAccount == null || !selectedAccount.getCapabilities().contains(Capability.CLOUD)) {
			showCloudNotSupportedView(true);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails at attach time, so an activity without HostActivityApi is caught before any
		// callback reads hostActivityApi.
		if (!(context instanceof HostActivityApi)) {
			throw new IllegalArgumentException("Activity needs to implement HostActivityApi");
		}
		hostActivityApi = (HostActivityApi) context;
	}

	/**
	 * A configured lock sets a 48 dp bottom margin on the scroll area while showing the lock
	 * button; otherwise the margin is 0 and the button is gone. The edited params are set on the
	 * view again so the new margin takes effect.
	 */
	private void changeLockAppButtonVisibility(boolean lockConfigured) {
		if (lockConfigured) {
			containerLayoutParams.setMargins(containerLayoutParams.leftMargin, containerLayoutParams.topMargin,
				containerLayoutParams.rightMargin, DeviceUtils.dpToPx(getActivity(), 48));
		} else {
			containerLayoutParams.setMargins(containerLayoutParams.leftMargin, containerLayoutParams.topMargin,
				containerLayoutParams.rightMargin, 0);
		}
		lockAppButton.setVisibility(lockConfigured ? View.VISIBLE : View.GONE);

		navigationDrawerScrollview.setLayoutParams(containerLayoutParams);
	}

	@OnClick(R.id.storageSpaceButton)
	void onStorageLeftContainerClick() {
		Intent accountDetailsIntent = new Intent(getContext(), AccountInfoActivity.class);
		getActivity().startActivity(accountDetailsIntent);
		tracker.callTracker(TrackerSection.DRAWER_SPACE_LEFT_CLICK);
	}

	@OnClick(R.id.navigation_drawer_container)
	void onLockAppClicked() {
		FragmentActivity activity = getActivity();
		// getActivity() returns null once the fragment is detached, so a late click does nothing.
		// Otherwise the app is locked first, then the lock screen is called for this activity.
		if (activity != null) {
			LockScreen lockScreen = hostApi.getLockScreen();
			lockScreen.lockApp();
			lockScreen.callLockScreen(activity);
		}
	}

	@OnClick({R.id.drawer_item_trash, R.id.drawer_item_up_download, R.id.drawer_item_root, R.id.drawer_item_offline, R.id.drawer_item_shares})
	void onDrawerItemClicked(DrawerMenuItem drawerMenuItem) {
		// The drawer closes before the activity check, so it closes even when no tab switch
		// follows.
		hostActivityApi.closeDrawer();

		if (!(getActivity() instanceof HostActivityApi)) {
			return;
		}
		HostActivityApi hostActivity = (HostActivityApi) getActivity();
		// Items act only while the host shows a SmartDriveFragment. The tab index passed to
		// switchFragment equals the NavigationEvent constant selected afterwards; for example,
		// trash switches to 1 and selects TYPE_TRASH.
		if (hostActivity.getCurrentMainFragment() instanceof SmartDriveFragment) {
			SmartDriveFragment smartDriveFragment = (SmartDriveFragment) hostActivity.getCurrentMainFragment();
			if (drawerMenuItem.getId() == R.id.drawer_item_trash) {
				smartDriveFragment.switchFragment(1, false);
				tracker.callTracker(TrackerSection.DRAWER_TRASH_CLICK);
				setSelection(NavigationEvent.TYPE_TRASH);
			} else if(drawerMenuItem.getId() == R.id.drawer_item_offline) {
				smartDriveFragment.switchFragment(2, false);
				tracker.callTracker(TrackerSection.DRAWER_OFFLINEAVAILABLE_CLICK);
				setSelection(NavigationEvent.TYPE_OFFLINE);
			} else if (drawerMenuItem.getId() == R.id.drawer_item_up_download) {
				smartDriveFragment.switchFragment(3, false);
				tracker.callTracker(TrackerSection.DRAWER_UPDOWNLOADS_CLICK);
				setSelection(NavigationEvent.TYPE_TRANSFER);
			} else if (drawerMenuItem.getId() == R.id.drawer_item_root) {
				smartDriveFragment.switchFragment(0, false);
				tracker.callTracker(TrackerSection.DRAWER_ROOT_CLICK);
				setSelection(NavigationEvent.TYPE_ROOT);
			} else if (drawerMenuItem.getId() == R.id.drawer_item_shares) {
				smartDriveFragment.switchFragment(4, false);
				setSelection(NavigationEvent.TYPE_SHARES);
			}
		}
	}

	/**
	 * Clears all five items before marking one, so exactly one item is highlighted afterwards.
	 */
	private void setSelection(DrawerMenuItem itemToSelect) {
		offlineMenuItem.setSelected(false);
		trashMenuItem.setSelected(false);
		updownloadMenuItem.setSelected(false);
		rootMenuItem.setSelected(false);
		sharesMenuItem.setSelected(false);

		itemToSelect.setSelected(true);
	}

	public void setSelection(@NavigationEvent.Type final int position) {
		// Stored before matching, so a value outside 0 to 4 is still saved and restored later, but
		// the current highlight stays unchanged.
		this.selectedItem = position;
		if (NavigationEvent.TYPE_ROOT == position) {
			setSelection(rootMenuItem);
		} else if (NavigationEvent.TYPE_TRASH == position) {
			setSelection(trashMenuItem);
		} else if (NavigationEvent.TYPE_OFFLINE == position) {
			setSelection(offlineMenuItem);
		} else if (NavigationEvent.TYPE_TRANSFER == position) {
			setSelection(updownloadMenuItem);
		} else if (NavigationEvent.TYPE_SHARES == position) {
			setSelection(sharesMenuItem);
		}
	}

	/**
	 * Toggles between the drawer items and the not-supported view, so exactly one of the two is
	 * visible.
	 */
	public void showCloudNotSupportedView(final boolean show) {
		if(show) {
			drawerItemContainer.setVisibility(View.GONE);
			notSupportedView.setVisibility(View.VISIBLE);
		} else {
			drawerItemContainer.setVisibility(View.VISIBLE);
			notSupportedView.setVisibility(View.GONE);
		}
	}

	/**
	 * Called from onResume, from loadQuotaDetailsFromServer and as the follow-up to the server
	 * refresh. The isAdded check keeps it from touching views or resources once the fragment is no
	 * longer added. A missing account also ends it early.
	 */
	private void loadQuotaFromDBForSelectedAccount() {
		final OnlineStorageAccount account = onlineStorageAccountManager.getSelectedAccount();
		if (account == null || !isAdded()) {
			return;
		}

		final boolean currentTab = hostActivityApi.isTabSelected(this);
		// Asks for the content-size quota and passes whether this fragment's tab is currently
		// selected.
		final QuotaDefinition quotaDefinition = account.getUserAccountInfoManager().getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, currentTab);

		// A null definition means no quota is known yet: the bar resets to 0 and the text shows
		// the drawer_text_storage_calculating string.
		if (quotaDefinition != null) {
			updateQuotaView(quotaDefinition);
		} else {
			resetQuotaViewWithInitialValues();
		}
	}

	private void resetQuotaViewWithInitialValues() {
		progressBar.setMax(100);
		progressBar.setProgress(0);

		textSpaceUsed.setText(R.string.drawer_text_storage_calculating);
		textSpaceUsed.setVisibility(View.VISIBLE);
	}

	private void updateQuotaView(final QuotaDefinition quotaDefinition) {
		// Current and max are each formatted by FileSizeFormatter and fill the two placeholders of
		// drawer_text_storage_used, used first and total second. The bar takes the definition's
		// percentage.
		final String formattedUsedSpaceCanonical = FileSizeFormatter.formatSize(quotaDefinition.getCurrent());
		final String formattedTotalSpaceCanonical = FileSizeFormatter.formatSize(quotaDefinition.getMax());

		textSpaceUsed.setText(getString(R.string.drawer_text_storage_used, formattedUsedSpaceCanonical, formattedTotalSpaceCanonical));
		textSpaceUsed.setVisibility(View.VISIBLE);

		setStorageBarValue(quotaDefinition.getPercentage());
	}

	/**
	 * Drawer positions whose values 0 to 4 match getSelectionFromMainFragment and the
	 * switchFragment indices used in onDrawerItemClicked.
	 */
	public static class NavigationEvent {

		/**
		 * A source-retained IntDef lets lint flag ints other than these constants; nothing checks
		 * the values at runtime.
		 */
		@IntDef({TYPE_ROOT, TYPE_TRASH, TYPE_OFFLINE, TYPE_TRANSFER, TYPE_SHARES})
		@Retention(RetentionPolicy.SOURCE)
		@interface Type{}

		public static final int TYPE_ROOT = 0;
		public static final int TYPE_TRASH = 1;
		public static final int TYPE_OFFLINE = 2;
		public static final int TYPE_TRANSFER = 3;
		public static final int TYPE_SHARES = 4;

		@Type
		private final int type;

		public NavigationEvent(@Type final int type) {
			this.type = type;
		}

		@Type
		public int getType() {
			return type;
		}
	}

	/**
	 * Static, so a pending command holds only the account and not the fragment. doCommand
	 * downloads user info and system folders through the account's communicator.
	 */
	private static class DownloadUserInfoCommand implements CompletableCommand {

		private OnlineStorageAccount account;

		public DownloadUserInfoCommand(final OnlineStorageAccount account) {
			this.account = account;
		}

		@Override
		public void doCommand() {
			account.getSmartDriveCommunicator().downloadUserInfosAndSystemFolders();
		}
	}
}
