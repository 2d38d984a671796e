/*
 * Turns the module's getBackgroundDispatcher method into a Factory that holds the module and calls
 * that method on every get.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_GetBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_GetBackgroundDispatcherFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  // Not cached here; the component wraps this factory in DoubleCheck, so the dispatcher is fetched
  // once per component.
  @Override
  public CoroutineDispatcher get() {
    return getBackgroundDispatcher(module);
  }

  public static Tracking2InjectionModule_GetBackgroundDispatcherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher getBackgroundDispatcher(Tracking2InjectionModule instance) {
    // Throws NullPointerException if the module returns null, so a null dispatcher never reaches
    // the Network factory.
    return Preconditions.checkNotNullFromProvides(instance.getBackgroundDispatcher());
  }
}
