package com.meltarix.portal.android.inapppurchase.provision.di

import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity
import dagger.Component

/**
 * The graph of one provisioning screen.
 */
@Component(modules = [PremiumProvisionModule::class])
interface PremiumProvisionComponent {
    fun inject(activity: PremiumProvisionActivity)
}
