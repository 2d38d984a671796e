/*
 * Provides FacadeLanguageHelper objects for Dagger with no dependencies: get() delegates to
 * newInstance(), which calls the no-argument constructor, so each request yields a distinct
 * helper.
 */
package com.meltarix.portal.android.inapppurchase.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacadeLanguageHelper_Factory implements Factory<FacadeLanguageHelper> {
  @Override
  public FacadeLanguageHelper get() {
    return newInstance();
  }

  public static FacadeLanguageHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacadeLanguageHelper newInstance() {
    return new FacadeLanguageHelper();
  }

  /**
   * Holds the single factory that every create() call returns, built on first use.
   */
  private static final class InstanceHolder {
    static final FacadeLanguageHelper_Factory INSTANCE = new FacadeLanguageHelper_Factory();
  }
}
