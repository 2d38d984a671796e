package com.meltarix.portal.android.onlinestorage.account.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/** Another account became the selected one; it carries that account. */
class AccountSelectedEvent(account: OnlineStorageAccount?) : GenericAccountEvent(account)
