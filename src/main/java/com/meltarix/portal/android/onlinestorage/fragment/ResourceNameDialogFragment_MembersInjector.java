/*
 * Gives ResourceNameDialogFragment its event bus. create keeps the provider, injectMembers fetches
 * a bus on each call, and injectResourceNameDialogEventBus assigns it to the fragment's field.
 * Whether dialogs share one bus depends on the provider passed in, because the bus factory above
 * builds a new bus each time.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResourceNameDialogFragment_MembersInjector implements MembersInjector<ResourceNameDialogFragment> {
  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private ResourceNameDialogFragment_MembersInjector(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
  }

  @Override
  public void injectMembers(ResourceNameDialogFragment instance) {
    injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
  }

  public static MembersInjector<ResourceNameDialogFragment> create(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    return new ResourceNameDialogFragment_MembersInjector(resourceNameDialogEventBusProvider);
  }

  /**
   * Static and assigns the field directly, so the field must stay visible within this package and
   * keep the name recorded in the annotation.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment.resourceNameDialogEventBus")
  public static void injectResourceNameDialogEventBus(ResourceNameDialogFragment instance,
      ResourceNameDialogEventBus resourceNameDialogEventBus) {
    instance.resourceNameDialogEventBus = resourceNameDialogEventBus;
  }
}
