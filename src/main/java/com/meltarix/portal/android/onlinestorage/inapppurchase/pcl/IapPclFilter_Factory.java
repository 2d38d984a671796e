/*
 * Builds IapPclFilter objects for Dagger injection: the factory returned by create keeps a
 * PclIapActionExecutor provider, and every get resolves it and hands the executor to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl;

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
public final class IapPclFilter_Factory implements Factory<IapPclFilter> {
  private final Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

  // Private, so create is the only way to obtain a factory.
  private IapPclFilter_Factory(Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    this.pclIapActionExecutorProvider = pclIapActionExecutorProvider;
  }

  @Override
  public IapPclFilter get() {
    // Each call constructs a fresh filter; whether the executor is shared depends on how its
    // provider is bound.
    return newInstance(pclIapActionExecutorProvider.get());
  }

  public static IapPclFilter_Factory create(Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    return new IapPclFilter_Factory(pclIapActionExecutorProvider);
  }

  public static IapPclFilter newInstance(PclIapActionExecutor pclIapActionExecutor) {
    return new IapPclFilter(pclIapActionExecutor);
  }
}
