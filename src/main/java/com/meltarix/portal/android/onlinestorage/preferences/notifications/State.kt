/*
 * Immutable snapshot of whether push notifications are enabled.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

data class State(val isNotificationEnabled: Boolean)
