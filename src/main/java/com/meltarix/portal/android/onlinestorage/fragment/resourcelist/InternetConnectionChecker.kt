package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.view.View
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * Checks for a network connection before a server action; without one it tells the user so in a
 * snackbar on [view].
 */
class InternetConnectionChecker(private val view: View) {

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * True when the device is online; otherwise shows the no-connection snackbar and gives false.
     */
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        if (networkUtils.hasActiveNetworkConnection()) {
            return true
        }
        cloudSnackbar.show(view, R.string.cloud_no_internet_connection)
        return false
    }
}
