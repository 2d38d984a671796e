package com.meltarix.portal.android.onlinestorage.account.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/**
 * Base of the account events that OnlineStorageAccountManager posts (sticky) on the EventBus. A
 * subscriber to this type receives every kind of account change.
 */
abstract class GenericAccountEvent(val account: OnlineStorageAccount?)
