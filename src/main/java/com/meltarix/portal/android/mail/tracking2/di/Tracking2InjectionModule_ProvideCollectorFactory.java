/*
 * Creates the Collector by resolving three dependencies and passing them to the module's
 * provideCollector. Each get pulls storage, the enricher set and the module adapter from their
 * providers in that order, then checks the module's result for null. Caching is left to the
 * component, which wraps this factory in DoubleCheck.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideCollectorFactory implements Factory<Collector> {
  private final Tracking2InjectionModule module;

  // In the component, storage is built with the scheduler delegate, so a get here only succeeds
  // once that delegate has been set.
  private final Provider<Storage> storageProvider;

  // In the component this is an uncached SetFactory, so every get here assembles a new set of the
  // four enrichers.
  private final Provider<Set<PayloadEnricher>> enricherSetProvider;

  private final Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider;

  private Tracking2InjectionModule_ProvideCollectorFactory(Tracking2InjectionModule module,
      Provider<Storage> storageProvider, Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.tracking2ModuleAdapterProvider = tracking2ModuleAdapterProvider;
  }

  @Override
  public Collector get() {
    // Java evaluates the arguments left to right, so storage is created before the enricher set
    // and the adapter, and an exception in any of them stops the collector from being built.
    return provideCollector(module, storageProvider.get(), enricherSetProvider.get(), tracking2ModuleAdapterProvider.get());
  }

  public static Tracking2InjectionModule_ProvideCollectorFactory create(
      Tracking2InjectionModule module, Provider<Storage> storageProvider,
      Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    return new Tracking2InjectionModule_ProvideCollectorFactory(module, storageProvider, enricherSetProvider, tracking2ModuleAdapterProvider);
  }

  public static Collector provideCollector(Tracking2InjectionModule instance, Storage storage,
      Set<PayloadEnricher> enricherSet, Tracking2ModuleAdapter tracking2ModuleAdapter) {
    // A null collector from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCollector(storage, enricherSet, tracking2ModuleAdapter));
  }
}
