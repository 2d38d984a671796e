/*
 * Domain model of a button, holding only its display text.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class Button(
    val text: Text,
)
