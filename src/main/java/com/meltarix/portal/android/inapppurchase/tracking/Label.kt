/*
 * Sealed tracking labels render as name=value; the facade error label uses the name errtype with
 * its error type's value.
 */
package com.meltarix.portal.android.inapppurchase.tracking

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

sealed class Label(val name: String, val value: String) {

    override fun toString(): String {
        return "$name=$value"
    }

    internal class FacadeError(errType: ErrorTypeLabel) : Label("errtype", errType.value)
}
