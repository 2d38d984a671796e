@file:JvmName("AmxRectFunctions")

package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import android.graphics.Rect
import androidx.annotation.Px

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * All four sides are equal, so Rect(8) gives (8, 8, 8, 8).
 */
@ExcludeFromJacocoGeneratedReport
@JvmName("create")
fun Rect(@Px all: Int = 0) = Rect(all, all)

/**
 * Rect(4, 2) gives left 4, top 2, right 4 and bottom 2.
 */
@ExcludeFromJacocoGeneratedReport
@JvmName("create")
fun Rect(@Px horizontal: Int = 0, @Px vertical: Int = 0) = Rect(horizontal, vertical, horizontal, vertical)

@ExcludeFromJacocoGeneratedReport
@JvmName("create")
fun Rect(
    @Px left: Int = 0,
    @Px top: Int = 0,
    @Px right: Int = 0,
    @Px bottom: Int = 0
) = android.graphics.Rect(left, top, right, bottom)

/**
 * This returns a new Rect and leaves the receiver unchanged.
 */
@ExcludeFromJacocoGeneratedReport
fun Rect.copy(
    @Px left: Int = this.left,
    @Px top: Int = this.top,
    @Px right: Int = this.right,
    @Px bottom: Int = this.bottom
) = Rect(left, top, right, bottom)

/**
 * Rect factories in the call form of their callers: `AmxRect.create(…)` from Kotlin (with named
 * sides) and Java alike. One value sets all sides, two set horizontal and vertical.
 */
object AmxRect {

    @JvmStatic
    fun create(@Px all: Int): Rect = Rect(all, all, all, all)

    @JvmStatic
    fun create(@Px horizontal: Int, @Px vertical: Int): Rect = Rect(horizontal, vertical, horizontal, vertical)

    @JvmStatic
    fun create(
        @Px left: Int = 0,
        @Px top: Int = 0,
        @Px right: Int = 0,
        @Px bottom: Int = 0
    ): Rect = Rect(left, top, right, bottom)
}
