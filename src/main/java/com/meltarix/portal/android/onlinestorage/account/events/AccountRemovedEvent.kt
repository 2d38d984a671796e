package com.meltarix.portal.android.onlinestorage.account.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/** An account was removed; it carries the removed account. */
class AccountRemovedEvent(account: OnlineStorageAccount) : GenericAccountEvent(account)
