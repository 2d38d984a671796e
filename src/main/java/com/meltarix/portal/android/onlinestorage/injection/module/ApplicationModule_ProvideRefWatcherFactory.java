/*
 * Supplies a RefWatcher from ApplicationModule to the Dagger graph. Both get and the static
 * provideRefWatcher call the module's provideRefWatcher. Preconditions.checkNotNull turns a null
 * result into a NullPointerException with the given message, because the provider method is not
 * marked @Nullable.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRefWatcherFactory implements Factory<RefWatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRefWatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RefWatcher get() {
    return provideRefWatcher(module);
  }

  public static ApplicationModule_ProvideRefWatcherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRefWatcherFactory(module);
  }

  public static RefWatcher provideRefWatcher(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRefWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
