/*
 * Supplies InAppPurchaseFacadeDebugTools from a single UpsellingPerformer provider: get reads the
 * provider and passes the value to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here: get still constructs a new object on every call, so
 * keeping one shared instance is up to whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseFacadeDebugTools_Factory implements Factory<InAppPurchaseFacadeDebugTools> {
  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private InAppPurchaseFacadeDebugTools_Factory(
      Provider<UpsellingPerformer> upsellingPerformerProvider) {
    this.upsellingPerformerProvider = upsellingPerformerProvider;
  }

  @Override
  public InAppPurchaseFacadeDebugTools get() {
    return newInstance(upsellingPerformerProvider.get());
  }

  public static InAppPurchaseFacadeDebugTools_Factory create(
      Provider<UpsellingPerformer> upsellingPerformerProvider) {
    return new InAppPurchaseFacadeDebugTools_Factory(upsellingPerformerProvider);
  }

  public static InAppPurchaseFacadeDebugTools newInstance(UpsellingPerformer upsellingPerformer) {
    return new InAppPurchaseFacadeDebugTools(upsellingPerformer);
  }
}
