package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen that only makes sense while there is an account: it closes itself when the last
 * account is removed while it is shown. The subclass injects [accountManager] in its onCreate.
 */
abstract class AccountStateAwareActivity : AppCompatActivity() {

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * The account the screen works in: the selected one, or [AccountId.EMPTY] when none is.
     */
    fun getAccountId(): AccountId = accountManager.selectedAccountId ?: AccountId.EMPTY

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: AccountRemovedEvent) {
        if (accountManager.accountsCount == 0) {
            finish()
        }
    }
}
