package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter

/**
 * What the Tracking 2 module offers to the app.
 */
interface Tracking2Component {
    fun provideModuleAdapter(): Tracking2ModuleAdapter

    fun provideCollector(): Collector
}
