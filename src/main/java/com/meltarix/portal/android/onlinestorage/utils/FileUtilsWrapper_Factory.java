/*
 * Dagger factory for FileUtilsWrapper, which needs no dependencies. get() builds a fresh wrapper
 * on every call, while create() returns one shared factory held in a nested class that the JVM
 * initialises on first use.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileUtilsWrapper_Factory implements Factory<FileUtilsWrapper> {
  @Override
  public FileUtilsWrapper get() {
    return newInstance();
  }

  public static FileUtilsWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUtilsWrapper newInstance() {
    return new FileUtilsWrapper();
  }

  private static final class InstanceHolder {
    static final FileUtilsWrapper_Factory INSTANCE = new FileUtilsWrapper_Factory();
  }
}
