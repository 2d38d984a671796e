/*
 * Fills the developerActions field of an existing AdbDebugBroadcastReceiver instead of building
 * the receiver. create wraps a DeveloperActions provider. injectMembers resolves one value from
 * that provider and passes it to the static injectDeveloperActions, which assigns the field
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdbDebugBroadcastReceiver_MembersInjector implements MembersInjector<AdbDebugBroadcastReceiver> {
  private final Provider<DeveloperActions> developerActionsProvider;

  private AdbDebugBroadcastReceiver_MembersInjector(
      Provider<DeveloperActions> developerActionsProvider) {
    this.developerActionsProvider = developerActionsProvider;
  }

  @Override
  public void injectMembers(AdbDebugBroadcastReceiver instance) {
    // Resolves a DeveloperActions on each call, so the provider's binding decides whether
    // different receivers share one instance.
    injectDeveloperActions(instance, developerActionsProvider.get());
  }

  public static MembersInjector<AdbDebugBroadcastReceiver> create(
      Provider<DeveloperActions> developerActionsProvider) {
    return new AdbDebugBroadcastReceiver_MembersInjector(developerActionsProvider);
  }

  // Writes the field directly, so the field must stay accessible from this package and keep the
  // name recorded in the annotation, or this assignment breaks.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver.developerActions")
  public static void injectDeveloperActions(AdbDebugBroadcastReceiver instance,
      DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }
}
