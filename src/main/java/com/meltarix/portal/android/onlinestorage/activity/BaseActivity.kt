package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Base of the module's screens with a toolbar. Like every screen that needs an account it closes
 * itself when the last account is removed (see [AccountStateAwareActivity]).
 */
abstract class BaseActivity : AccountStateAwareActivity() {

    /**
     * Makes the layout's `R.id.toolbar` the support action bar; a layout without one keeps none.
     */
    protected open fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }
}
