/*
 * Adapts the module's getModuleAdapter method into a Factory that calls it again on each get.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_GetModuleAdapterFactory implements Factory<Tracking2ModuleAdapter> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_GetModuleAdapterFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracking2ModuleAdapter get() {
    // The component caches this factory with DoubleCheck, so the storage, network, sender, visit
    // tracker and collector all share one adapter.
    return getModuleAdapter(module);
  }

  public static Tracking2InjectionModule_GetModuleAdapterFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetModuleAdapterFactory(module);
  }

  public static Tracking2ModuleAdapter getModuleAdapter(Tracking2InjectionModule instance) {
    // A null adapter from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getModuleAdapter());
  }
}
