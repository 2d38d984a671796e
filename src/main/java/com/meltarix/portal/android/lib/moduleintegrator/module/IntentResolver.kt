package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Intent

/**
 * Tells the host which intents a module handles.
 */
interface IntentResolver {
    fun canHandleIntent(intent: Intent): Boolean
}
