/*
 * Appends a fixed version suffix, so "paywall" becomes "paywall_t1".
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

internal class EntryPointVersionProvider {

    val current = "t1"

    fun withVersion(entryPoint: String): String {
        return "${entryPoint}_$current"
    }
}
