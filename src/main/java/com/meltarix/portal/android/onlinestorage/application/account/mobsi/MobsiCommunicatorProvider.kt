/*
 * Creates a new MobsiCommunicator on each call, pairing the given account UUID with the shared
 * context and HTTP client.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi

import android.content.Context

import okhttp3.OkHttpClient

class MobsiCommunicatorProvider(private val context: Context, private val okHttpClient: OkHttpClient) {

    fun getMobsiCommunicator(accountUuid: String): MobsiCommunicator = MobsiCommunicator(accountUuid, context, okHttpClient)
}
