/*
 * Produces PclIapActionExecutor instances for Dagger: create stores an UpsellingPerformer
 * provider, get pulls a performer from it on every call, and newInstance does the construction, so
 * code outside the graph can also build an executor from a performer it already has.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PclIapActionExecutor_Factory implements Factory<PclIapActionExecutor> {
  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private PclIapActionExecutor_Factory(Provider<UpsellingPerformer> upsellingPerformerProvider) {
    this.upsellingPerformerProvider = upsellingPerformerProvider;
  }

  @Override
  public PclIapActionExecutor get() {
    return newInstance(upsellingPerformerProvider.get());
  }

  public static PclIapActionExecutor_Factory create(
      Provider<UpsellingPerformer> upsellingPerformerProvider) {
    return new PclIapActionExecutor_Factory(upsellingPerformerProvider);
  }

  // Direct construction path with no provider involved; get delegates here so both routes build
  // the executor the same way.
  public static PclIapActionExecutor newInstance(UpsellingPerformer upsellingPerformer) {
    return new PclIapActionExecutor(upsellingPerformer);
  }
}
