package com.meltarix.portal.android.onlinestorage.account.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/** An account was added; it carries the account selected after the addition. */
class AccountAddedEvent(account: OnlineStorageAccount?) : GenericAccountEvent(account)
