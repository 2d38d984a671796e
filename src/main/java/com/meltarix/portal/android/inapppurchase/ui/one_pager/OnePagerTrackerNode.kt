/*
 * Fires a callback when a composable's window bounds start or stop overlapping its parent's
 * bounds, for tracking what is visible in the one-pager. The element builds the node once, then
 * passes a new key or callback into it on recomposition. The node checks its bounds on every
 * global layout pass and reports only changes in visibility. A new key clears that state, so the
 * next visible layout reports again. The public modifier passes on only the became-visible events.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
private class OnePagerTrackerElement(
    private val key: Any,
    private val onVisibilityChanged: (Boolean) -> Unit
) : ModifierNodeElement<OnePagerTrackerNode>() {
    override fun create() = OnePagerTrackerNode(key, onVisibilityChanged)

    /**
     * The node is reused, so the callback is swapped in place; clearing state only when the key
     * differs keeps an unchanged item from reporting twice.
     */
    override fun update(node: OnePagerTrackerNode) {
        node.onVisibilityChanged = onVisibilityChanged
        if (key != node.key) {
            node.onKeyChanged()
        }
        node.key = key
    }

    /**
     * Both key and lambda count, so a new lambda instance makes the element unequal and leads to
     * an update.
     */
    override fun equals(other: Any?) = other is OnePagerTrackerElement && other.key == key &&
        other.onVisibilityChanged == onVisibilityChanged

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + onVisibilityChanged.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "OnePagerTrackerElement"
        properties["key"] = key
        properties["onVisibilityChanged"] = onVisibilityChanged
    }
}

@ExcludeFromJacocoGeneratedReport
private class OnePagerTrackerNode(
    var key: Any,
    var onVisibilityChanged: (Boolean) -> Unit
) : Modifier.Node(), GlobalPositionAwareModifierNode {

    /**
     * Starts false, so the first layout that overlaps the parent reports visible.
     */
    private var isCurrentlyVisible = false

    fun onKeyChanged() {
        isCurrentlyVisible = false
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val bounds = coordinates.boundsInWindow()
        val parentBounds = coordinates.parentLayoutCoordinates?.boundsInWindow()
        // No parent, a zero-size parent, or a detached node all count as not visible.
        if (parentBounds == null || parentBounds.isEmpty || !coordinates.isAttached) {
            onVisibilityUpdate(visible = false)
        } else {
            // Any overlap counts: a parent spanning 0 to 100 and a child spanning 90 to 150 give
            // visible.
            onVisibilityUpdate(visible = parentBounds.overlaps(bounds))
        }
    }

    /**
     * Only transitions are reported; repeated layouts in the same state stay silent.
     */
    private fun onVisibilityUpdate(visible: Boolean) {
        if (visible && !isCurrentlyVisible) {
            isCurrentlyVisible = true
            onVisibilityChanged(/* visible = */ true)
        } else if (!visible && isCurrentlyVisible) {
            isCurrentlyVisible = false
            onVisibilityChanged(/* visible = */ false)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
fun Modifier.onBecameVisibleInOnePager(key: Any, onBecameVisible: () -> Unit): Modifier {
    // Transitions to hidden are ignored here.
    return this then OnePagerTrackerElement(key) { visible -> if (visible) onBecameVisible() }
}
