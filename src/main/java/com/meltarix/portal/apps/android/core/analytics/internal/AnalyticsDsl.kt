package com.meltarix.portal.apps.android.core.analytics.internal

/**
 * Marks the scopes of the analytics DSL, so an inner block cannot call the outer scope's
 * functions by accident.
 */
@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class AnalyticsDsl
