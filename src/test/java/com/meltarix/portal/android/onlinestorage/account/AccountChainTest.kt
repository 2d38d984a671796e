package com.meltarix.portal.android.onlinestorage.account

import android.os.Looper
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account chain: the host's account manager adds, and deletes, accounts; the file module's
 * OnlineStorageAccountManager follows (selection, sticky events, the backup account), and
 * DeleteAccountCommand removes what the device kept of a deleted account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChainTest {

    private val hosts = HostComponentProvider.getHostComponent().hostAccountManager
    private val accounts = ComponentProvider.getApplicationComponent().onlineStorageAccountManager

    @Test
    fun addedAccountsAreSelectedAndADeletedOneLeavesTheOtherSelected() {
        // Push off (the notification setting): no FirebaseApp runs here, and with push on the file
        // module first unregisters the push token through it.
        ComponentProvider.getApplicationComponent().appSettingsPreferences.setPushEnabled(false)
        val first = hosts.addNewAccount(BRAND, "first@example.com").also { hosts.onAccountCreated(it) }
        assertEquals(AccountId(first.uuid), accounts.selectedAccountId)
        val second = hosts.addNewAccount(BRAND, "second@example.com").also { hosts.onAccountCreated(it) }
        assertEquals(AccountId(second.uuid), accounts.selectedAccountId)
        assertEquals(AccountId(second.uuid), EventBus.getDefault().getStickyEvent(AccountAddedEvent::class.java).account!!.accountId)

        accounts.onAccountSelected(first)
        accounts.toggleAutobackupForAccount(AccountId(first.uuid))
        assertEquals(AccountId(first.uuid), accounts.selectedAccountId)

        hosts.deleteAccount(first.uuid)
        assertNull(accounts.getAccount(AccountId(first.uuid)))
        assertEquals(AccountId(second.uuid), accounts.selectedAccountId)
        assertEquals(AccountId(first.uuid), EventBus.getDefault().getStickyEvent(AccountRemovedEvent::class.java).account!!.accountId)
        // DeleteAccountCommand runs off the main thread: the backup account it held is switched off.
        await { accounts.autobackupAccountId == null }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        const val BRAND = 1
    }
}
