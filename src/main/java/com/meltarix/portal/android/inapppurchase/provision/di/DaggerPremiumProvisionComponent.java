package com.meltarix.portal.android.inapppurchase.provision.di;

import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity_MembersInjector;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewModelFactory;
import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires the provisioning screen. Nothing is scoped: every injection builds its own objects from the
 * module, which holds the activity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPremiumProvisionComponent {
  private DaggerPremiumProvisionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PremiumProvisionModule premiumProvisionModule;

    private Builder() {
    }

    public Builder premiumProvisionModule(PremiumProvisionModule premiumProvisionModule) {
      this.premiumProvisionModule = Preconditions.checkNotNull(premiumProvisionModule);
      return this;
    }

    public PremiumProvisionComponent build() {
      // The module carries the activity, so it has no default and must be set.
      Preconditions.checkBuilderRequirement(premiumProvisionModule, PremiumProvisionModule.class);
      return new PremiumProvisionComponentImpl(premiumProvisionModule);
    }
  }

  private static final class PremiumProvisionComponentImpl implements PremiumProvisionComponent {
    private final PremiumProvisionModule premiumProvisionModule;

    private final PremiumProvisionComponentImpl premiumProvisionComponentImpl = this;

    private PremiumProvisionComponentImpl(PremiumProvisionModule premiumProvisionModuleParam) {
      this.premiumProvisionModule = premiumProvisionModuleParam;
    }

    private ProvisionRepository provisionRepository() {
      return Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideRepository(Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideTimeProvider())));
    }

    private SavedStateRegistryOwner savedStateRegistryOwner() {
      return Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideSaveStateRegistryOwner());
    }

    /**
     * The repository and the view model factory each get their own TimeProvider, as the module's
     * provider is unscoped.
     */
    private PremiumProvisionViewModelFactory premiumProvisionViewModelFactory() {
      TimeProvider timeProvider = Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideTimeProvider());
      return Preconditions.checkNotNullFromProvides(premiumProvisionModule.bindViewModelFactory(provisionRepository(), savedStateRegistryOwner(), Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideStateReducer()), timeProvider, premiumProvisionModule.provideBlockingTime(), Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideBrandName()), Preconditions.checkNotNullFromProvides(premiumProvisionModule.provideBrandBenefits())));
    }

    @Override
    public void inject(PremiumProvisionActivity activity) {
      injectPremiumProvisionActivity(activity);
    }

    private PremiumProvisionActivity injectPremiumProvisionActivity(
        PremiumProvisionActivity instance) {
      PremiumProvisionActivity_MembersInjector.injectViewModelFactory(instance, premiumProvisionViewModelFactory());
      return instance;
    }
  }
}
