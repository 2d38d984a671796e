/*
 * Keeps the cloud-capable host accounts in an insertion-ordered, synchronized map. It tracks which
 * account is selected, which is the default and which is used for auto backup, and stores each id
 * in the manager's SharedPreferences. The AccountEvents callbacks add, remove and select accounts;
 * each change updates the map and the stored ids, then posts sticky EventBus events and tells the
 * documents provider that its roots changed. When nothing is stored, reading selectedAccount or
 * getDefaultAccount falls back to the first account in the map and stores it. Changes to the
 * selected and auto backup ids are also exposed as streams built on the stored preference values.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Holds all connected accounts for current session. Used for managing saved accounts such as adding, removing,
 * switching or selecting current account.
 *
 * Manages the currently selected account and the account used for auto backup.
 */
class OnlineStorageAccountManager(
    private val context: Context,
    private val hostApi: HostApi,
    private val trafficControlConfig: TrafficControlConfig,
    private val okHttpClient: OkHttpClient,
    private val cloudDocumentsProviderNotifier: CloudDocumentsProviderNotifier,
    private val cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler,
) : AccountEvents {

    /**
     * LinkedHashMap keeps insertion order, so "first account" means the first host account added,
     * in getAccountsList order at startup. Putting an existing id again keeps its original
     * position.
     */
    private val accountMap = Collections.synchronizedMap(LinkedHashMap<AccountId, OnlineStorageAccount>())
    private var currentSelectedAccountId: AccountId? = null
    var autobackupAccountId: AccountId? = null
        private set

    private val preferencesToRxJavaConverter = PreferencesToRxJavaConverter()

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(ACCOUNT_MANAGER_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Stored ids are restored before any account is loaded. A restored id with no matching account
     * makes selectedAccount return null instead of falling back.
     */
    init {
        if (preferences.contains(PREFERENCE_SELECTED_ACCOUNT_ID)) {
            preferences.getString(PREFERENCE_SELECTED_ACCOUNT_ID, null)?.let { selectedAccountIdString ->
                if (!StringUtils.isEmpty(selectedAccountIdString)) {
                    currentSelectedAccountId = AccountId(selectedAccountIdString)
                }
            }
        }
        if (preferences.contains(PREFERENCE_AUTOBACKUP_ACCOUNT_ID)) {
            preferences.getString(PREFERENCE_AUTOBACKUP_ACCOUNT_ID, null)?.let { autobackupAccountId ->
                if (!StringUtils.isEmpty(autobackupAccountId)) {
                    this.autobackupAccountId = AccountId(autobackupAccountId)
                }
            }
        }
        // Only accounts with the CLOUD capability are kept; other host accounts are ignored here
        // and in the add, delete and select callbacks.
        for (account in hostApi.getAccountsList()) {
            if (account.capabilities.contains(Capability.CLOUD)) {
                addAccount(account)
            }
        }
    }

    val selectedAccountId: AccountId?
        @Synchronized get() {
            if (currentSelectedAccountId == null) {
                selectedAccount
            }
            return currentSelectedAccountId
        }

    val accountsCount: Int
        @Synchronized get() = accountMap.size

    val selectedAccount: OnlineStorageAccount?
        @Synchronized get() = when {
            currentSelectedAccountId != null -> accountMap[currentSelectedAccountId]
            accountMap.isNotEmpty() -> {
                val accountId: AccountId = accountMap.values.iterator().next().accountId
                setSelectedAccount(accountId)
                accountMap[accountId]
            }
            else -> null
        }

    val autobackupAccount: OnlineStorageAccount?
        @Synchronized get() = autobackupAccountId?.let {
            accountMap[it]
        }

    val listOfAccounts: Collection<OnlineStorageAccount>
        /**
         * Returns the live values view of the synchronized map, so later additions and removals
         * show through it.
         */
        @Synchronized get() = accountMap.values

    @Synchronized
    fun getDefaultAccount(): OnlineStorageAccount? {
        // A missing or empty stored id, or one whose account is no longer loaded, leaves
        // defaultAccount null and triggers the fallback below.
        var defaultAccount = preferences.getString(PREFERENCE_DEFAULT_ACCOUNT_ID, null).let {
            if (StringUtils.isEmpty(it)) {
                null
            } else {
                getAccount(AccountId(it!!))
            }
        }
        if (defaultAccount == null) {
            val accounts = listOfAccounts
            if (accounts.isNotEmpty()) {
                // The first account in insertion order becomes the default and is written with
                // commit, so later reads find it.
                defaultAccount = accounts.iterator().next()
                setDefaultAccount(defaultAccount)
                return defaultAccount
            }
        }
        return defaultAccount
    }

    @Synchronized
    fun getAccount(accountId: AccountId?): OnlineStorageAccount? {
        return accountMap[accountId]
    }

    @Synchronized
    fun selectAccount(accountId: AccountId) {
        // Re-selecting the current account does nothing, so no switch is logged to analytics and
        // no event is posted.
        if (accountId != currentSelectedAccountId) {
            setSelectedAccount(accountId)
            ComponentProvider.getApplicationComponent().analytics.logEvent(TrackerSection.ACTION_ACCOUNT_SWITCH)
        } else {
            Timber.d("Account is already selected")
        }
    }

    @SuppressLint("ApplySharedPref", "CommitPrefEdits")
    @Synchronized
    private fun setDefaultAccount(defaultAccount: OnlineStorageAccount) {
        preferences.edit().putString(PREFERENCE_DEFAULT_ACCOUNT_ID, defaultAccount.accountId.value).commit()
    }

    fun toggleAutobackupForAccount(accountId: AccountId?) {
        // Not synchronized: the field and the stored id are updated one after the other, and a
        // null id removes the stored entry.
        this.autobackupAccountId = accountId

        if (accountId != null) {
            preferences.edit().putString(PREFERENCE_AUTOBACKUP_ACCOUNT_ID, accountId.value).apply()
        } else {
            preferences.edit().remove(PREFERENCE_AUTOBACKUP_ACCOUNT_ID).apply()
        }
    }

    fun observeAutobackupAccountChanges(): Flowable<AccountId> {
        // Emits the stored auto backup id as an AccountId, mapping an empty string to
        // AccountId.EMPTY. Values come from the preference, not from the autobackupAccountId
        // field.
        return preferencesToRxJavaConverter
            .observeString(preferences, PREFERENCE_AUTOBACKUP_ACCOUNT_ID, "")
            .map { accountId: String ->
                if (!StringUtils.isEmpty(accountId)) AccountId(accountId) else AccountId.EMPTY
            }
    }

    /**
     * Applies the same empty-to-EMPTY mapping to the stored selected id, then converts the RxJava
     * Flowable to a coroutine Flow.
     */
    fun selectedAccountChangesFlow(): Flow<AccountId> {
        return preferencesToRxJavaConverter
            .observeString(preferences, PREFERENCE_SELECTED_ACCOUNT_ID, "")
            .map { mapperFunctions: String ->
                if (mapperFunctions.isNotEmpty()) AccountId(mapperFunctions) else AccountId.EMPTY
            }
            .asFlow()
    }

    @SuppressLint("CommitPrefEdits")
    @Synchronized
    fun performAccountDeletion(account: OnlineStorageAccount) {
        // Removal comes first so the isEmpty check sees only the remaining accounts. Clearing the
        // selection posts no AccountSelectedEvent, and the next selectedAccount read picks the first
        // remaining account.
        accountMap.remove(account.accountId)
        if (accountMap.isEmpty() || account.accountId == currentSelectedAccountId) {
            setSelectedAccount(null)
        }
        // Clears the removed account's own preferences synchronously, before AccountRemovedEvent
        // is posted.
        account.delete()
        EventBus.getDefault().postSticky(AccountRemovedEvent(account))
        notifyCloudDocumentsProvider()
    }

    @Synchronized
    override fun onAccountDeleted(hostAccount: HostAccount) {
        if (hostAccount.capabilities.contains(Capability.CLOUD)) {
            val accountId = AccountId(hostAccount.uuid)
            accountMap[accountId]?.let { account ->
                performAccountDeletion(account)
                // The emptiness check runs after performAccountDeletion has removed the entry, so
                // isLastAccount is true only when this was the last cloud account.
                preformCleanup(account, accountMap.isEmpty())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun preformCleanup(account: OnlineStorageAccount, isLastAccount: Boolean) {
        // DeleteAccountCommand runs on the io scheduler. Module data is cleaned only after it
        // completes for the last account, and any error is reported as a handled crash instead of
        // being thrown.
        Completable.fromAction { DeleteAccountCommand(account).doCommand() }
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                if (isLastAccount) {
                    ComponentProvider.getApplicationComponent()
                        .moduleDataCleaner
                        .clean()
                }
            }
            .subscribe(
                { Timber.v("Successfully deleted account") },
                { exception ->
                    CrashInfo.submitHandledCrash(
                        exception,
                        "Error deleting account",
                    )
                },
            )
    }

    override fun onAccountAdded(hostAccount: HostAccount) {
        if (hostAccount.capabilities.contains(Capability.CLOUD)) {
            // Selecting before posting makes selectedAccount in AccountAddedEvent the new account;
            // the !! relies on addAccount having just stored it.
            val accountId = addAccount(hostAccount)
            setSelectedAccount(accountId)
            getAccount(accountId)!!.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
            EventBus.getDefault().postSticky(AccountAddedEvent(selectedAccount))
            cloudDocumentsProviderEnabler.ensureEnabledState()
            notifyCloudDocumentsProvider()
        }
    }

    @Synchronized
    fun addAccount(hostAccount: HostAccount): AccountId {
        val accountId = AccountId(hostAccount.uuid)
        val account = OnlineStorageAccount(
            context,
            accountId,
            hostAccount,
            SmartDriveCommunicatorProvider(
                trafficControlConfig,
                hostApi.moduleAccountEvents,
                okHttpClient,
                context,
                accountId,
                hostAccount,
            ),
        )
        accountMap.put(accountId, account)
        return accountId
    }

    @Synchronized
    private fun setSelectedAccount(accountId: AccountId?) {
        // Stores the new id, or removes the entry for null. An event is posted only when a
        // non-null id differs from the previous one: A to B posts, while A to A or A to null does
        // not.
        val previouslySelectedAccountId = currentSelectedAccountId
        currentSelectedAccountId = accountId

        if (currentSelectedAccountId != null) {
            preferences.edit().putString(PREFERENCE_SELECTED_ACCOUNT_ID, currentSelectedAccountId!!.value).apply()
        } else {
            preferences.edit().remove(PREFERENCE_SELECTED_ACCOUNT_ID).apply()
        }
        if (accountId != null && previouslySelectedAccountId != accountId) {
            EventBus.getDefault().postSticky(AccountSelectedEvent(selectedAccount))
        }
    }

    @Synchronized
    override fun onAccountSelected(hostAccount: HostAccount?) {
        if (hostAccount != null && hostAccount.capabilities.contains(Capability.CLOUD)) {
            val accountId = AccountId(hostAccount.uuid)
            // The account must already be in the map; an unknown uuid makes the !! throw.
            selectAccount(accountMap[accountId]!!.accountId)
        }
    }

    override fun onTokenRefreshed(hostAccount: HostAccount) {
        // nothing to handle here
    }

    private fun notifyCloudDocumentsProvider() {
        cloudDocumentsProviderNotifier.notifyRootsChange(context)
    }

    companion object {
        /**
         * The manager's file name comes from ModuleSharedPrefsRegistry, the same registry that
         * hands out the per-account preference files.
         */
        private val ACCOUNT_MANAGER_PREFERENCES = ModuleSharedPrefsRegistry.ONLINE_STORAGE_ACCOUNT_MANAGER.preferenceName
        private const val PREFERENCE_AUTOBACKUP_ACCOUNT_ID = "autobackupAccount"
        const val PREFERENCE_SELECTED_ACCOUNT_ID = "selectedAccount"
        const val PREFERENCE_DEFAULT_ACCOUNT_ID = "defaultAccountId"
    }
}
