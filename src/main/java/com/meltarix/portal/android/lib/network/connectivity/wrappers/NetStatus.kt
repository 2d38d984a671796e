/*
 * An inline wrapper around a single internet-availability flag.
 */
package com.meltarix.portal.android.lib.network.connectivity.wrappers

@JvmInline
public value class NetStatus(public val hasInternet: Boolean)
