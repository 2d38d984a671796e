/*
 * Lets callers drive a floating action button's click handler, icon, content description,
 * visibility, animated show or hide state, and inset margins.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host

interface FabDelegate {

    fun setOnClickListener(onClickListener: () -> Unit)
    fun setDrawable(drawableId: Int)
    fun setContentDescription(contentDescription: String)
    fun isOrWillBeHidden(): Boolean
    fun isOrWillBeShown(): Boolean
    fun show()
    fun hide()
    fun applyInsets(marginRight: Int, marginBottom: Int)
}
