package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import dagger.Component

/**
 * The Dagger graph of the Tracking 2 module.
 */
@Tracking2Scope
@Component(modules = [Tracking2InjectionModule::class])
interface Tracking2InjectionComponent : Tracking2Component {
    fun getEnricherSet(): Set<@JvmSuppressWildcards PayloadEnricher>
}
