/*
 * Maps an app login name to an Android system account of the app's account type, looking it up
 * through AccountManager and, on request, creating it. The three package-level getters only choose
 * whether a missing account is created and whether a failed add is retried with a trailing space
 * in the name. The static helpers remove both name variants, and drop host accounts whose system
 * account is gone. Lookups compare trimmed names, so either variant is found. Failures during
 * creation are recorded as a breadcrumb and a handled crash report.
 */
package com.meltarix.portal.android.onlinestorage.application.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Binder;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.ProcessNameHelper;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Provides access to the Android Account.
 */
@SuppressWarnings({"checkstyle:LineLength", "checkstyle:FileTabCharacter"})
public class AndroidAccountInteractor {

	AndroidAccountInteractor() {
		// ensure interface with package visibility
	}

	// Finds or creates the account with no trailing-space retry; a refused add throws
	// AndroidAccountRetrievalException.
	Account getAndroidAccount(Context context, String unifiedLoginName) throws AndroidAccountRetrievalException {
		return getAndroidAccount(context, unifiedLoginName, false, true);
	}

	// Lookup only: returns null when no stored account matches, because addAccountExplicitly is
	// never reached with createIfNeeded false.
	Account getAndroidAccountDontCreate(Context context, String unifiedLoginName) throws AndroidAccountRetrievalException {
		return getAndroidAccount(context, unifiedLoginName, false, false);
	}

	// Like getAndroidAccount, but if addAccountExplicitly returns false it tries again under the
	// name with one trailing space.
	Account getAndroidAccountConsideringWorkaround(Context context, String unifiedLoginName) throws AndroidAccountRetrievalException {
		return getAndroidAccount(context, unifiedLoginName, true, true);
	}

	/**
	 * Get the corresponding Android account.
	 *
	 * @return The Android account belonging to this {@link HostAccount}.
	 * @throws AndroidAccountRetrievalException An Android account could not been created or fetched.
	 */
	private Account getAndroidAccount(Context context, String unifiedLoginName, boolean useWorkaroundSpaceIfNeeded, boolean createIfNeeded) throws AndroidAccountRetrievalException {
		// Builds an in-memory Account with the exact name and the app's type; it is registered
		// with the OS only if the lookup below finds nothing.
		Account parsedAndroidAccount = getShallowAndroidAccount(context, unifiedLoginName);

		final AccountManager accountManager = AccountManager.get(context);
		Account androidAccount = fetchAndroidAccountFromOs(context, accountManager, parsedAndroidAccount);
		if (androidAccount == null && createIfNeeded) {
			// If adding the account fails, optionally retry with a trailing space in the account name.
			Timber.w("There was no android account available, let's try to create one");
			try {
				// addAccountExplicitly reports a refused add, for example a name that already
				// exists for this type, by returning false rather than by throwing.
				if (!accountManager.addAccountExplicitly(parsedAndroidAccount, "", null)) {

					if (useWorkaroundSpaceIfNeeded) {
						parsedAndroidAccount = createAccountWithTrailingSpace(context, accountManager, unifiedLoginName);
					} else {
						Timber.e("Failed to add android account");
						// This throw happens inside the try, so the generic catch below reports it
						// and then rethrows it.
						throw new AndroidAccountRetrievalException("Adding android account failed.");
					}
				} else {
					Timber.w("Android account is created nicely");
				}
				// After the workaround this is the trailing-space account, so callers get the name
				// the OS actually holds.
				androidAccount = parsedAndroidAccount;
			} catch (SecurityException se) {
				// A SecurityException is reported but not rethrown; androidAccount is still null,
				// so the caller receives null.
				addAccountRelatedBreadcrumbWithAdditionalInfo(context, accountManager, true, false);
				CrashInfo.submitHandledCrash(se, "Account creation failed");
			} catch (Exception ex) {
				addAccountRelatedBreadcrumbWithAdditionalInfo(context, accountManager, false, false);
				CrashInfo.submitHandledCrash(ex, "Adding android account failed. Unknown reasons");
				// Any other failure, including the retrieval exceptions thrown above, reaches the
				// caller after being reported.
				throw ex;
			}
		}
		return androidAccount;
	}

	// Second attempt with one space appended, e.g. "ann" becomes "ann "; the trimmed lookup in
	// fetchAndroidAccountFromOs still finds it later.
	private Account createAccountWithTrailingSpace(Context context, AccountManager accountManager, String unifiedLoginName) throws AndroidAccountRetrievalException {
		Timber.w("Trying to add an android account with trailing space");

		Account parsedAndroidAccount = getShallowAndroidAccountWithTrailingSpace(context, unifiedLoginName);

		if (!accountManager.addAccountExplicitly(parsedAndroidAccount, "", null)) {
			Timber.e("Failed to add android account with trailing space");
			throw new AndroidAccountRetrievalException("Adding android account with workaround failed.");
		}

		Timber.w("Android account with trailing spaces is created nicely");

		return parsedAndroidAccount;
	}

	// Requests removal of both the plain and the trailing-space account, since either may be the
	// one that was created; with no callback the removals finish asynchronously and their results
	// are not checked.
	static void deleteAndroidAccount(Context context, SimpleHostAccount hostAccount) {
		final AccountManager accountManager = AccountManager.get(context);

		accountManager.removeAccount(getShallowAndroidAccount(context, hostAccount.getUnifiedLoginName()), null, null, null);

		accountManager.removeAccount(getShallowAndroidAccountWithTrailingSpace(context, hostAccount.getUnifiedLoginName()), null, null, null);
	}

	@SuppressWarnings("unchecked")
	static void cleanUpAccountsNonMatchingWithAndroid(Context context, HostAccountManager hostAccountManager) {
		// Copied because deleteAccount below removes entries from the map whose live values view
		// getListOfAccounts returns; iterating that view while deleting from it would fail.
		List<SimpleHostAccount> hostAccounts = new ArrayList<>((Collection<SimpleHostAccount>) hostAccountManager.getListOfAccounts());

		AccountManager accountManager = AccountManager.get(context);
		String accountType = context.getString(R.string.account_type);
		Account[] oAuthAccounts = accountManager.getAccountsByType(accountType);
		// A set, so contains() uses Account equality, which compares name and type exactly rather
		// than trimmed.
		Set<Account> androidAccounts = new HashSet<>(Arrays.asList(oAuthAccounts));

		for (SimpleHostAccount hostAccount : hostAccounts) {
			// A host account is dropped only when neither variant exists, e.g. host name "ann"
			// survives if the OS holds "ann" or "ann ". deleteAccount runs the full teardown,
			// including app data cleanup when the last account goes.
			if (!androidAccounts.contains(getShallowAndroidAccount(context, hostAccount.getUnifiedLoginName()))
					&& !androidAccounts.contains(getShallowAndroidAccountWithTrailingSpace(context, hostAccount.getUnifiedLoginName()))) {

				Timber.d("Account for %s is missing - removing account.", hostAccount.getHashedAccountId());
				hostAccountManager.deleteAccount(hostAccount.getUuid());
			} else {
				Timber.d("Account for %s never existed or still exists", hostAccount.getHashedAccountId());
			}
		}
	}

	private static Account getShallowAndroidAccount(Context context, String unifiedLoginName) {
		String accountType = context.getString(R.string.account_type);
		return new Account(unifiedLoginName, accountType);
	}

	private static Account getShallowAndroidAccountWithTrailingSpace(Context context, String unifiedLoginName) {
		String accountType = context.getString(R.string.account_type);
		return new Account(unifiedLoginName + " ", accountType);
	}

	@SuppressWarnings("PMD")
	private void addAccountRelatedBreadcrumbWithAdditionalInfo(final Context context, AccountManager accountManager, boolean isSecurityException, boolean triedWorkaround) {

		final String accountType = context.getString(R.string.account_type);
		// Counted at failure time so the breadcrumb shows how many accounts of this type existed
		// then.
		int numberOfExistingAccounts = accountManager.getAccountsByType(accountType).length;

		Map<String, String> breadcrumbAdditionalInfo = new HashMap<>();
		breadcrumbAdditionalInfo.put("context", String.valueOf(context));
		breadcrumbAdditionalInfo.put("accountType", context.getString(R.string.account_type));
		breadcrumbAdditionalInfo.put("Thread", "" + Thread.currentThread());
		breadcrumbAdditionalInfo.put("Number of accounts", "" + numberOfExistingAccounts);
		breadcrumbAdditionalInfo.put("Is security ex", "" + isSecurityException);
		breadcrumbAdditionalInfo.put("Tried workaround", "" + triedWorkaround);

		// The helper swallows its own errors, so the breadcrumb below is still submitted.
		addProcessIdInfoToBreadcrumbMap(context, breadcrumbAdditionalInfo);

		CrashInfo.addBreadcrumb(new GenericBreadcrumb("Nasty account creation trouble", "ACLOUD-4382", breadcrumbAdditionalInfo));
	}

	// Account names are compared trimmed, so accounts created with the trailing space workaround match too.
	private Account fetchAndroidAccountFromOs(Context context, AccountManager accountManager, Account parsedAndroidAccount) {
		Account androidAccount = null;
		String accountType = context.getString(R.string.account_type);

		Account[] oAuthAccounts = accountManager.getAccountsByType(accountType);
		for (Account accountStored : oAuthAccounts) {
			if (TextUtils.equals(parsedAndroidAccount.name.trim(), accountStored.name.trim())) {
				androidAccount = accountStored;
				// Returns the stored instance rather than the parsed one, so the result carries
				// the OS's exact name, trailing space included; the first match in OS order wins.
				break;
			}
		}
		return androidAccount;
	}

	private static void addProcessIdInfoToBreadcrumbMap(Context context, Map<String, String> breadcrumbAdditionalInfo) {
		String currentProcName = "";
		try {
			// Binder.getCallingUid gives the caller's uid inside an incoming binder call and this
			// process's own uid otherwise; its package name is compared with ours.
			String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());

			//now: Does the interactor run in a dedicated process?
			boolean sameCallingName = nameForUid != null && nameForUid.equals(context.getPackageName());
			breadcrumbAdditionalInfo.put("Same CallingPackage", "" + sameCallingName);

			// Only when the caller is a different package are the current process name and our
			// package name added.
			if (!sameCallingName) {
				currentProcName = ProcessNameHelper.getCurrentProcessName(context);
				breadcrumbAdditionalInfo.put("Interactor Process", currentProcName);
				breadcrumbAdditionalInfo.put("PackageName", context.getPackageName());
			}

		} catch (Exception e) {
			Timber.e(e, "Error while getting the name for Calling UID");
		}
	}

	// Unchecked, so the throws clauses on these methods do not force callers to catch it.
	static public class AndroidAccountRetrievalException extends RuntimeException {
		AndroidAccountRetrievalException(String message) {
			super(message);
		}
	}
}
