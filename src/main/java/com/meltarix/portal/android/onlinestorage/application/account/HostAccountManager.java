package com.meltarix.portal.android.onlinestorage.application.account;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController;
import com.meltarix.portal.android.onlinestorage.application.data.AppDataCleaner;
import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Manages the host accounts of the OnlineStorage application.
 */

@SuppressWarnings({"checkstyle:LineLength"})
public class HostAccountManager {

    // Key of a JSON array of account UUIDs. Each account's own data lives in its own preferences
    // file.
    private static final String PREFERENCE_ACCOUNT_ID_LIST = "UUIDs";
	private static final String ACCOUNT_MANAGER_PREFERENCES = AppSharedPrefsRegistry.ONLINE_STORAGE_ACCOUNT_MANAGER.getPreferenceName();

	private final ModuleApi fileModule;
	private final OAuth2LoginController oAuth2LoginController;
	private final Context context;
	private final SharedPreferences preferences;
    private final AppDataCleaner appDataCleaner;
	// Keeps insertion order, which is also the order of the persisted UUID list.
	private final Map<String, SimpleHostAccount> accountMap = new LinkedHashMap<>();

    public HostAccountManager(Context context, ModuleApi fileModule, OAuth2LoginController oAuth2LoginController, AppDataCleaner appDataCleaner) {
		this.fileModule = fileModule;
		this.context = context;
		preferences = context.getSharedPreferences(ACCOUNT_MANAGER_PREFERENCES, Context.MODE_PRIVATE);
		this.oAuth2LoginController = oAuth2LoginController;
		this.appDataCleaner = appDataCleaner;
	}

	public synchronized void loadAccountsFromPrefs() {
		try {
			// A missing entry reads as "[]", so nothing is loaded. Entries already in the map are
			// replaced by UUID, not duplicated.
			final JSONArray jsonIds = new JSONArray(preferences.getString(PREFERENCE_ACCOUNT_ID_LIST, "[]"));

            int size = jsonIds.length();
            for (int i = 0; i < size; i++) {
				final String accountId = jsonIds.get(i).toString();
				accountMap.put(accountId, new SimpleHostAccount(context, accountId));
			}
		} catch (JSONException je) {
			// A malformed list leaves the map as it was; nothing is cleared.
			Timber.w(je, "Can not load accounts from the preferences");
        }
    }

	private synchronized SimpleHostAccount createAccount(int accountBrand, String uuid, String email) {
		final SimpleHostAccount hostAccount = new SimpleHostAccount(context, uuid, accountBrand, email);
		accountMap.put(uuid, hostAccount);

		//Persist account data.
        final JSONArray jsonIds = new JSONArray(accountMap.keySet());
		// The whole ID list is rewritten each time; apply() writes asynchronously.
		preferences.edit()
				.putString(PREFERENCE_ACCOUNT_ID_LIST, jsonIds.toString())
				.apply();
        ComponentProvider.getApplicationComponent().getAnalytics().logEvent(TrackerSection.ACTION_ACCOUNT_ADD);

		return hostAccount;
	}

	public void onAccountCreated(SimpleHostAccount hostAccount) {
		fileModule.getAccountEventsHandler().onAccountAdded(hostAccount);
	}

	public synchronized String deleteAccount(String uuid) {
		// An unknown UUID only logs a warning and returns null.
		final SimpleHostAccount hostAccount = accountMap.remove(uuid);
		if (hostAccount != null) {
			String loginName = hostAccount.getLoginName();

			final JSONArray jsonIds = new JSONArray(accountMap.keySet());
			preferences.edit()
					.putString(PREFERENCE_ACCOUNT_ID_LIST, jsonIds.toString())
					.apply();
            // The token and its endpoint are read before the teardown below removes them; the
            // deletion request runs through the command executor, and the teardown does not wait
            // for it.
            new RxCommandExecutor().execute(oAuth2LoginController.refreshTokenDeletion(hostAccount));

			fileModule.getAccountEventsHandler().onAccountDeleted(hostAccount);

			deleteAndroidAccount(hostAccount);

			hostAccount.delete();

			NotificationManagerProxy notificationManager = new NotificationManagerProxy(context);
			//Cancel this account's notification if other accounts remain, otherwise cancel all notifications and clean app data
			if (accountMap.isEmpty()) {
                // The check runs after the removal, so this branch is taken when the last account
                // was deleted.
                notificationManager.cancelAllCloudNotifications();
                appDataCleaner.clean();
			} else {
				notificationManager.cancel(uuid, QuotaNotificationBuilder.UPSELLING_NOTIFICATION_ID);
            }
            ComponentProvider.getApplicationComponent().getAnalytics().logEvent(TrackerSection.ACTION_ACCOUNT_DELETE);
            return loginName;
        } else {
			Timber.w("Trying to delete non existing account");
        }
        return null;
    }

	private void deleteAndroidAccount(SimpleHostAccount hostAccount) {
		AndroidAccountInteractor.deleteAndroidAccount(context, hostAccount);
	}


	public synchronized SimpleHostAccount getAccount(String uuid) {
		if (uuid != null) {
			return accountMap.get(uuid);
		}
		return null;
	}

	public synchronized SimpleHostAccount addNewAccount(int accountBrand, String email) {
		String uuid;
		// Draws again until the random UUID is not used in this map.
		do {
			// Ensure that newly allocated account ID is not in use.
			uuid = UUID.randomUUID().toString();
		} while (accountMap.containsKey(uuid));
		return createAccount(accountBrand, uuid, email);
	}

	/**
	 * Takes over the account of the single-account app version. Its legacy login token is not
	 * kept, since sign-in now works with refresh tokens only: the account has none, so its first
	 * token request ends in the login screen.
	 */
	public synchronized SimpleHostAccount addMigratedAccount(String username, int accountBrand, String legacyToken) {
		return addNewAccount(accountBrand, username);
	}

	public synchronized Collection<? extends HostAccount> getListOfAccounts() {
		// Returns the live values view, not a copy. Later map changes show through it, and it is
		// not guarded by this lock once returned.
		return accountMap.values();
    }

    // Not synchronized; iterates a copy taken under the lock. Names are compared trimmed so a trailing-space
    // account maps back. getAndroidAccount() may add the Android account if it is missing.
    public SimpleHostAccount getHostAccountByAndroidAccount(Account androidAccount) {
        final List<HostAccount> accounts;
        synchronized (this) {
            accounts = new ArrayList<HostAccount>(accountMap.values());
        }
        for (HostAccount hostAccount : accounts) {
            if (StringUtils.areEqual(androidAccount.name.trim(), hostAccount.getAndroidAccount().name.trim())) {
                return (SimpleHostAccount) hostAccount;
            }
        }
        return null;
	}
}
