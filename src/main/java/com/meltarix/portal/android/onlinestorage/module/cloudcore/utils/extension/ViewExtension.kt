package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlin.jvm.JvmName
import kotlin.jvm.JvmOverloads

@ExcludeFromJacocoGeneratedReport
fun View.safeUpdateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.LayoutParams)?.let {
        block(it)
        // Reassigning the params makes the view request a new layout; changing the object in place
        // alone would leave the old layout on screen.
        layoutParams = it
    }
}

@ExcludeFromJacocoGeneratedReport
@JvmName(name = "safeUpdateLayoutParamsTyped")
inline fun <reified T : ViewGroup.LayoutParams> View.safeUpdateLayoutParamsTyped(block: T.() -> Unit) {
    (layoutParams as? T)?.let {
        block(it)
        layoutParams = it
    }
}

/**
 * Use this to update the margins of a view.
 * You could also update the padding or even the layout params of the view.
 * Note:
 * The shouldConsumeInsets has to be set to true, if we want to consume the system insets.
 * Then other views (e.g. BottomAppBar) would not receive or calculate paddings for it.
 * If you just want to handle the inset and let the insets still be available you don't need to consume them.
 */
@ExcludeFromJacocoGeneratedReport
@JvmName(name = "setMarginInsetUpdateListener")
@JvmOverloads
fun View.setMarginInsetUpdateListener(
    @WindowInsetsCompat.Type.InsetsType insetsType: Int,
    sides: InsetsSides = InsetsSides.Horizontal + InsetsSides.Bottom,
    spacer: Rect = Rect(),
    shouldConsumeInsets: Boolean = false,
) {
    // Replaces any insets listener already set on this view, since a view holds only one.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(insetsType)

        InsetsAdapter(
            insets = insets,
            insetsSides = sides,
        ).let { insetsAdapter ->
            view.safeUpdateLayoutParamsTyped<ViewGroup.MarginLayoutParams> margin@{
                // Margins are overwritten, not added to, so margins from the layout file are lost;
                // pass them in spacer to keep them. With a bottom inset of 48 and spacer.bottom
                // 16, the bottom margin becomes 64.
                this.setMargins(
                    insetsAdapter.getLeft() + spacer.left,
                    insetsAdapter.getTop() + spacer.top,
                    insetsAdapter.getRight() + spacer.right,
                    insetsAdapter.getBottom() + spacer.bottom,
                )
            }
        }
        // Returning CONSUMED stops these insets from reaching views that are dispatched after this
        // one.
        if (shouldConsumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}

/**
 * Use this to update the layout paddings of a view.
 * You could also update the margins or even the layout params of the view.
 * Note:
 * The shouldConsumeInsets has to be set to true, if we want to consume the system insets.
 * Then other views (e.g. BottomAppBar) would not receive or calculate paddings for it.
 * If you just want to handle the inset and let the insets still be available you don't need to consume them.
 */
@ExcludeFromJacocoGeneratedReport
@JvmName(name = "setPaddingInsetUpdateListener")
@JvmOverloads
fun View.setPaddingInsetUpdateListener(
    @WindowInsetsCompat.Type.InsetsType insetsType: Int,
    sides: InsetsSides = InsetsSides.Horizontal + InsetsSides.Bottom,
    spacer: Rect = Rect(),
    shouldConsumeInsets: Boolean = false,
    keepInitialPadding: Boolean = false,
    applyInitialInsets: Boolean = false,
) {
    // With keepInitialPadding the padding the view has now is added to the spacer, so the insets
    // come on top of it instead of replacing it.
    val base = if (keepInitialPadding) {
        Rect(paddingLeft + spacer.left, paddingTop + spacer.top, paddingRight + spacer.right, paddingBottom + spacer.bottom)
    } else {
        spacer
    }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(insetsType)

        InsetsAdapter(
            insets = insets,
            insetsSides = sides,
        ).let { insetsAdapter ->
            view.apply {
                // Overwrites any padding from the layout file, so spacer must carry the base
                // padding (or keepInitialPadding be set).
                setPadding(
                    insetsAdapter.getLeft() + base.left,
                    insetsAdapter.getTop() + base.top,
                    insetsAdapter.getRight() + base.right,
                    insetsAdapter.getBottom() + base.bottom,
                )
            }
        }
        if (shouldConsumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
    // applyInitialInsets: the current insets are dispatched now, not only on the next change.
    if (applyInitialInsets) {
        ViewCompat.requestApplyInsets(this)
    }
}

/**
 * Use this to update the layout paddings of a view.
 * You could also update the margins or even the layout params of the view.
 * Note:
 * The shouldConsumeInsets has to be set to true, if we want to consume the system insets.
 * Then other views (e.g. BottomAppBar) would not receive or calculate paddings for it.
 * If you just want to handle the inset and let the insets still be available you don't need to consume them.
 */
@ExcludeFromJacocoGeneratedReport
fun View.setPaddingInsetDynamicUpdateListener(
    @WindowInsetsCompat.Type.InsetsType insetsType: Int,
    sides: () -> InsetsSides = { InsetsSides.Horizontal + InsetsSides.Bottom },
    spacer: Rect = Rect(),
    shouldConsumeInsets: Boolean = false,
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(insetsType)

        // The sides lambda runs again on every insets dispatch, so the chosen sides can change
        // between dispatches.
        InsetsAdapter(
            insets = insets,
            insetsSides = sides(),
        ).let { insetsAdapter ->
            view.apply {
                // Uses the same rule as the static version: inset plus spacer, replacing the
                // current padding.
                setPadding(
                    insetsAdapter.getLeft() + spacer.left,
                    insetsAdapter.getTop() + spacer.top,
                    insetsAdapter.getRight() + spacer.right,
                    insetsAdapter.getBottom() + spacer.bottom,
                )
            }
        }
        if (shouldConsumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}

// Accessors with stable JVM names for the InsetsSides values, usable from Java.
@JvmName(name = "insetsSidesLeft")
fun insetsSidesLeft(): InsetsSides = InsetsSides.Left

@JvmName(name = "insetsSidesTop")
fun insetsSidesTop(): InsetsSides = InsetsSides.Top

@JvmName(name = "insetsSidesRight")
fun insetsSidesRight(): InsetsSides = InsetsSides.Right

@JvmName(name = "insetsSidesBottom")
fun insetsSidesBottom(): InsetsSides = InsetsSides.Bottom

@JvmName(name = "insetsSidesHorizontal")
fun insetsSidesHorizontal(): InsetsSides = InsetsSides.Horizontal

@JvmName(name = "insetsSidesVertical")
fun insetsSidesVertical(): InsetsSides = InsetsSides.Vertical

/**
 * The inset helpers in the call form of their Java (and some Kotlin) callers:
 * `ViewExtension.setPaddingInsetUpdateListener(view, typeMask, sides, spacer, shouldConsumeInsets)`,
 * with the sides as the int flags that `ViewExtension.insetsSides…()` give and `|` joins.
 */
object ViewExtension {

    @JvmStatic
    @JvmOverloads
    fun setMarginInsetUpdateListener(
        view: View,
        @WindowInsetsCompat.Type.InsetsType typeMask: Int,
        sides: Int = (InsetsSides.Horizontal + InsetsSides.Bottom).value,
        spacer: Rect = Rect(),
        shouldConsumeInsets: Boolean = false,
    ) = view.setMarginInsetUpdateListener(typeMask, InsetsSides(sides), spacer, shouldConsumeInsets)

    @JvmStatic
    @JvmOverloads
    fun setPaddingInsetUpdateListener(
        view: View,
        @WindowInsetsCompat.Type.InsetsType typeMask: Int,
        sides: Int = (InsetsSides.Horizontal + InsetsSides.Bottom).value,
        spacer: Rect = Rect(),
        shouldConsumeInsets: Boolean = false,
    ) = view.setPaddingInsetUpdateListener(typeMask, InsetsSides(sides), spacer, shouldConsumeInsets)

    @JvmStatic
    fun insetsSidesLeft(): Int = InsetsSides.Left.value

    @JvmStatic
    fun insetsSidesTop(): Int = InsetsSides.Top.value

    @JvmStatic
    fun insetsSidesRight(): Int = InsetsSides.Right.value

    @JvmStatic
    fun insetsSidesBottom(): Int = InsetsSides.Bottom.value

    @JvmStatic
    fun insetsSidesHorizontal(): Int = InsetsSides.Horizontal.value

    @JvmStatic
    fun insetsSidesVertical(): Int = InsetsSides.Vertical.value
}
