package com.meltarix.portal.android.lib.appmon.backend

/**
 * An event could not be sent to AppMon; it stays stored and is sent later.
 */
class EventSendException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
