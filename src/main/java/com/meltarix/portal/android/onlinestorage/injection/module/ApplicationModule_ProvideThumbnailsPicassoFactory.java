/*
 * Supplies the thumbnail Picasso instance for injection. get() pulls a Context, a Directories and
 * an OkHttpClient from their providers on every call and hands them to
 * ApplicationModule.provideThumbnailsPicasso, rejecting a null result. create() builds the factory
 * from the module and the three providers. Nothing is cached here, so any single-instance
 * behaviour must come from whoever holds the factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideThumbnailsPicassoFactory
    implements Factory<Picasso> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApplicationModule_ProvideThumbnailsPicassoFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.directoriesProvider = directoriesProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    // Each call resolves all three providers again. A null from the module method fails here and
    // never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideThumbnailsPicasso(
            contextProvider.get(), directoriesProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApplicationModule_ProvideThumbnailsPicassoFactory(
        module, contextProvider, directoriesProvider, clientProvider);
  }
}
