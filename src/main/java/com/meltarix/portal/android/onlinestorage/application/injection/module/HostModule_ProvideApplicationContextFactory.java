package com.meltarix.portal.android.onlinestorage.application.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final HostModule module;

  private HostModule_ProvideApplicationContextFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static HostModule_ProvideApplicationContextFactory create(HostModule module) {
    return new HostModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(HostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
