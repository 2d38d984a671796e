/*
 * Creates the nested FileImportHelper.FilePropertiesResolver from a Context and a CurrentTime.
 * get() reads both providers, Context first, and passes the values to newInstance(), which runs
 * the constructor. Nothing is cached, so every call gives a new resolver.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper.FilePropertiesResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FileImportHelper_FilePropertiesResolver_Factory implements Factory<FilePropertiesResolver> {
  private final Provider<Context> contextProvider;

  /**
   * FileImportHelper also depends on CurrentTime, so both objects take their time from whatever
   * binding supplies that type.
   */
  private final Provider<CurrentTime> currentTimeProvider;

  private FileImportHelper_FilePropertiesResolver_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public FilePropertiesResolver get() {
    // When this factory is the resolver provider given to FileImportHelper_Factory, each helper
    // that factory builds gets a fresh resolver from here.
    return newInstance(contextProvider.get(), currentTimeProvider.get());
  }

  public static FileImportHelper_FilePropertiesResolver_Factory create(
      Provider<Context> contextProvider, Provider<CurrentTime> currentTimeProvider) {
    return new FileImportHelper_FilePropertiesResolver_Factory(contextProvider, currentTimeProvider);
  }

  public static FilePropertiesResolver newInstance(Context context, CurrentTime currentTime) {
    return new FilePropertiesResolver(context, currentTime);
  }
}
