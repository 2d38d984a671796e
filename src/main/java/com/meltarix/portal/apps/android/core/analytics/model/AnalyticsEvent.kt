package com.meltarix.portal.apps.android.core.analytics.model

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType

import kotlin.jvm.JvmInline

/**
 * Some common properties across various analytics destinations are often referenced by the same
 * name. For the sake of simplicity and avoiding confusion, it's advisable to assign them the same
 * value as feasible.
 *
 * Detailed usage of these parameters can be found on the designated construction methods such as
 * [AnalyticsEventBuilder.setParent].
 */
class AnalyticsEvent(
    /**
     * In A/T 2.0, defines the user's action on a specific UI component, expressing the action's
     * source component, the resulting component, or both.
     *
     * In Brain pixels, it's called name.
     */
    @Suppress("UNUSED")
    val contentName: Name?,


    /**
     * A set of controlled vocabulary values designed to categorize UI events (usually user
     * interaction, can be screen view or others that aren't supported yet ) dispatched from the
     * app.
     */
    val type: BusinessEventType?,

    /**
     * An event representation for Tracking 2.
     * Identifier of a specific app's UI event (interaction) composed by the contextual UI
     * component grouping a set of UI elements (via the parent field) and the specific one
     * identifying the subject UI element (via the name field).
     * e.g. home_screen_stage_partner_most_used.sports
     */
    val componentPath: ComponentPath?,

    /**
     * An event representation for Tracking 2. Identifies the UI component within which the subject
     * of the UI event (interaction) is contained. It's the string identifier of the UI component. It
     * is expected to be unique at the parent level, e.g. : the specific screen.
     */
    @Suppress("UNUSED")
    val parent: Name?,

    /**
     * In Brain pixels, it's called parent.
     * The event name to be used.
     *
     * A typical example is "android_apps_mediacenter_event".
     */
    val pixelEvent: Name?,

    /**
     * In Brain pixels, it's called type.
     * By specifying the TROP (Type Representing unmodifiable Object), we have the possibility that
     * the tracking back-end can split the data in data blocks for the particular TROP. This also
     * helps to recognize that a certain parameter belongs to a specific pixel structure.
     */
    val pixelTrop: String?,

    /**
     * Generic key-value pairs that are extras than the parameters.
     *
     * The labels method may have multiple extra values, separated by , (comma)
     * The labels can be used to send extra information about this particular android_apps event
     *  which does not necessarily fit as type or parameters, as we would implicitly define them
     *  that way (or they are fixed for the particular pixel).
     */
    val pixelLabels: String?,

    /**
     * Additional key-value pairs that are used by internal A/T services (especially by its consent
     * management).
     */
    val extras: List<AdditionalTracking2Info>
) {
    /**
     * In A/T 2.0, it's called content_name.
     * It's highly recommended that any given component has a unique name. Uniqueness is
     * recommended at the screen/dialog level (which could be mapped to the parent, if any).
     *
     * A name can begin with an action, but should not end in one. e.g. "feature" creation of child
     * elements, e.g. feature1 is OK, 1feature is to be avoided.
     */
    @JvmInline
    @Suppress("UNUSED")
    value class Name(val value: String)

    /**
     * A separate inline type, so a component path cannot be passed where a Name is expected; the
     * JVM usually stores it as a plain String. A path combines the parent component and the
     * subject component. In the example above, parent home_screen_stage_partner_most_used and name
     * sports give home_screen_stage_partner_most_used.sports.
     */
    @JvmInline
    value class ComponentPath(val value: String)
}
