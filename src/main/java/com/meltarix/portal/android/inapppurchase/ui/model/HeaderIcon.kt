/*
 * Describes a header icon as either a local crown variant or a remote URL.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import kotlin.jvm.JvmInline

sealed interface HeaderIcon {
    @JvmInline value class LocalResource(
        val crownType: CrownType = CrownType.NONE
    ) : HeaderIcon

    @JvmInline value class RemoteResource(val url: String) : HeaderIcon
}
