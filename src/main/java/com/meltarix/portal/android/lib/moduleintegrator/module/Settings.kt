package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import android.content.Intent

/**
 * The settings screen of a module.
 */
interface Settings {
    fun getIntentToSettingsActivity(context: Context): Intent
}
