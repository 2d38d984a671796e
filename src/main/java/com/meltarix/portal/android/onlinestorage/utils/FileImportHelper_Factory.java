/*
 * Builds FileImportHelper objects from a CurrentTime and a FilePropertiesResolver. On every get()
 * each is fetched from its provider and handed to newInstance(), which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.utils;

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
public final class FileImportHelper_Factory implements Factory<FileImportHelper> {
  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * Any Provider of FilePropertiesResolver fits here, including
   * FileImportHelper_FilePropertiesResolver_Factory, which implements Factory for that type.
   */
  private final Provider<FilePropertiesResolver> filePropertiesResolverProvider;

  private FileImportHelper_Factory(Provider<CurrentTime> currentTimeProvider,
      Provider<FilePropertiesResolver> filePropertiesResolverProvider) {
    this.currentTimeProvider = currentTimeProvider;
    this.filePropertiesResolverProvider = filePropertiesResolverProvider;
  }

  @Override
  public FileImportHelper get() {
    // CurrentTime is fetched before the resolver. Whether the helper and the resolver receive the
    // same CurrentTime object depends on the providers wired in.
    return newInstance(currentTimeProvider.get(), filePropertiesResolverProvider.get());
  }

  public static FileImportHelper_Factory create(Provider<CurrentTime> currentTimeProvider,
      Provider<FilePropertiesResolver> filePropertiesResolverProvider) {
    return new FileImportHelper_Factory(currentTimeProvider, filePropertiesResolverProvider);
  }

  public static FileImportHelper newInstance(CurrentTime currentTime,
      FilePropertiesResolver filePropertiesResolver) {
    return new FileImportHelper(currentTime, filePropertiesResolver);
  }
}
