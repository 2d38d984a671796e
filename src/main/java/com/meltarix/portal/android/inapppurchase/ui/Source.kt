/*
 * Two variants: the Cocos singleton, or Facade bound to an account UUID.
 */
package com.meltarix.portal.android.inapppurchase.ui

sealed interface Source {
    data object Cocos : Source
    data class Facade(
        val accountUuid: String,
    ) : Source
}
