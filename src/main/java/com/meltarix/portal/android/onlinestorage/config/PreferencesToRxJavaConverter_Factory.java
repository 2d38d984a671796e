/*
 * Creates PreferencesToRxJavaConverter objects, which take no constructor arguments, from a single
 * shared factory.
 */
package com.meltarix.portal.android.onlinestorage.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesToRxJavaConverter_Factory implements Factory<PreferencesToRxJavaConverter> {
  @Override
  public PreferencesToRxJavaConverter get() {
    // Even though the factory is shared, each call returns a new converter.
    return newInstance();
  }

  public static PreferencesToRxJavaConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesToRxJavaConverter newInstance() {
    return new PreferencesToRxJavaConverter();
  }

  // Lazy holder: INSTANCE is created when this class is first initialised, which the JVM does once
  // and thread-safely.
  private static final class InstanceHolder {
    static final PreferencesToRxJavaConverter_Factory INSTANCE = new PreferencesToRxJavaConverter_Factory();
  }
}
