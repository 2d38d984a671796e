package com.meltarix.portal.android.mail.tracking2.model

/**
 * The HTTP request data of the user; an app has no referrer.
 */
data class UserHttpRequest(val referrer: String?)
