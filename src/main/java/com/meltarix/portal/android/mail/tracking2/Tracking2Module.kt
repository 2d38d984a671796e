/*
 * Holds one process-wide tracking component. init builds it with Dagger from the app context and
 * the host adapter, and both accessors return that same instance. init must run before either
 * accessor is read, or the lateinit access throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.mail.tracking2

import android.content.Context

import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2Component
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionModule

object Tracking2Module {

    @JvmStatic
    @get:JvmName("getTracking2InjectionComponent")
    lateinit var tracking2InjectionComponent: Tracking2InjectionComponent
        private set

    /**
     * Returns the injection component typed as the narrower Tracking2Component, so callers that
     * only need the public graph do not see the injection type.
     */
    @JvmStatic
    val component: Tracking2Component
        get() = tracking2InjectionComponent

    @JvmStatic
    fun init(appContext: Context, moduleAdapter: Tracking2ModuleAdapter) {
        // Calling init again replaces the stored component with a new graph, but code that already
        // fetched the old one keeps using it.
        tracking2InjectionComponent = DaggerTracking2InjectionComponent.builder()
            .tracking2InjectionModule(Tracking2InjectionModule(appContext, moduleAdapter))
            .build()
    }

}
