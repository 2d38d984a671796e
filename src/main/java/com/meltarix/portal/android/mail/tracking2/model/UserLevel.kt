package com.meltarix.portal.android.mail.tracking2.model

/**
 * The product level of the user.
 */
enum class UserLevel(val value: String) {
    FREE("free"),
    PAYMAIL("paymail")
}
