/*
 * Supplies the background CoroutineDispatcher to Dagger by asking the held HostModule for it on
 * each get() call and rejecting a null result.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HostModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final HostModule module;

  public HostModule_ProvideBackgroundDispatcherFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // No caching happens here, so any reuse of a single dispatcher depends on the module method
    // itself.
    return provideBackgroundDispatcher(module);
  }

  public static HostModule_ProvideBackgroundDispatcherFactory create(HostModule module) {
    return new HostModule_ProvideBackgroundDispatcherFactory(module);
  }

  /**
   * Static so callers can skip building a factory; a null from the module makes
   * checkNotNullFromProvides throw.
   */
  public static CoroutineDispatcher provideBackgroundDispatcher(HostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
