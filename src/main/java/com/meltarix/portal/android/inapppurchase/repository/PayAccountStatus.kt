/*
 * Pairs an account UUID with whether that account has paid mail.
 */
package com.meltarix.portal.android.inapppurchase.repository

data class PayAccountStatus(
    val accountUuid: String,
    val isPaidMail: Boolean,
)
