/*
 * Supplies the Dagger bindings for the premium provision screen, all drawn from one
 * PremiumProvisionActivity. The activity's blocking time, brand name and benefits, together with a
 * repository, reducer and TimeProvider, are assembled into a PremiumProvisionViewModelFactory.
 */
package com.meltarix.portal.android.inapppurchase.provision.di

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.inapppurchase.provision.data.ProvisionRepositoryImpl
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewModelFactory
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewStateReducer
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.util.TimeProvider
import dagger.Module
import dagger.Provides

@Module
class PremiumProvisionModule(private val activity: PremiumProvisionActivity) {

    @Provides
    fun provideStateReducer() = PremiumProvisionViewStateReducer()

    /**
     * The activity itself serves as the saved-state owner handed to the factory.
     */
    @Provides
    fun provideSaveStateRegistryOwner(): SavedStateRegistryOwner = activity

    /**
     * This provider is unscoped, so each request gets a new instance. The TimeProvider inside the
     * repository and the one passed to the factory are therefore separate objects.
     */
    @Provides
    fun provideTimeProvider() = TimeProvider()

    @Provides
    fun provideRepository(timeProvider: TimeProvider): ProvisionRepository = ProvisionRepositoryImpl(timeProvider)

    @Provides
    fun provideBrandHelper() = BrandHelper()

    /**
     * Int, String and List<String> are bound without qualifiers. Each type can have only this one
     * binding in the component, and any Int request resolves to the blocking time.
     */
    @Provides
    fun provideBlockingTime(): Int = activity.blockingTime

    @Provides
    fun provideBrandName(): String = activity.brandName

    @Provides
    fun provideBrandBenefits(): List<String> = activity.brandedBenefits

    @Provides
    fun bindViewModelFactory(
        repository: ProvisionRepository,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        stateReducer: PremiumProvisionViewStateReducer,
        timeProvider: TimeProvider,
        blockingTime: Int,
        brandName: String,
        brandBenefits: List<String>
    ): PremiumProvisionViewModelFactory =
        PremiumProvisionViewModelFactory(
            brandName,
            blockingTime,
            brandBenefits,
            repository,
            stateReducer,
            timeProvider,
            savedStateRegistryOwner
        )
}
