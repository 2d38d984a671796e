package com.meltarix.portal.android.inapppurchase.ui

/**
 * The page the paywall shows: a multi landing page or a one-pager.
 */
sealed interface ContentState
