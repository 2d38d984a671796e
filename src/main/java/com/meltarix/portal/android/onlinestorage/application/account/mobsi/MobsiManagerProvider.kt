/*
 * Creates a new MobsiStore for the given account UUID on each call, passing the held Context.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi

import android.content.Context

class MobsiManagerProvider(private val context: Context) {

    fun getMobsiManager(accountUuid: String) = MobsiStore(context, accountUuid)

}
