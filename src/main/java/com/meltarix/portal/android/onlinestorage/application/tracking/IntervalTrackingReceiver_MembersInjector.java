/*
 * Fills the modulesManager field of an IntervalTrackingReceiver from a Dagger Provider. create
 * wraps the provider. Each injectMembers call takes one ModulesManager from the provider and
 * passes it to the static injectModulesManager, which only assigns the field. That static method
 * can also be called directly to inject a given instance without a provider.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IntervalTrackingReceiver_MembersInjector implements MembersInjector<IntervalTrackingReceiver> {
  private final Provider<ModulesManager> modulesManagerProvider;

  private IntervalTrackingReceiver_MembersInjector(Provider<ModulesManager> modulesManagerProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
  }

  @Override
  public void injectMembers(IntervalTrackingReceiver instance) {
    // get() is called per injection, so whether receivers share one ModulesManager depends on how
    // the provider's binding is scoped.
    injectModulesManager(instance, modulesManagerProvider.get());
  }

  public static MembersInjector<IntervalTrackingReceiver> create(
      Provider<ModulesManager> modulesManagerProvider) {
    return new IntervalTrackingReceiver_MembersInjector(modulesManagerProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.tracking.IntervalTrackingReceiver.modulesManager")
  public static void injectModulesManager(IntervalTrackingReceiver instance,
      ModulesManager modulesManager) {
    instance.modulesManager = modulesManager;
  }
}
