package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the module's plain (non-file-list) screens.
 */
abstract class BaseActivity : AppCompatActivity()
