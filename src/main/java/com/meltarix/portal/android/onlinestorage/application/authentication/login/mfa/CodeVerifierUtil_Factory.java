/*
 * Dagger factory for CodeVerifierUtil, which takes no dependencies. create() returns one shared
 * factory, while get() and newInstance() construct a new object on every call, so this factory
 * does no caching despite the singleton scope in its metadata.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeVerifierUtil_Factory implements Factory<CodeVerifierUtil> {
  @Override
  public CodeVerifierUtil get() {
    return newInstance();
  }

  public static CodeVerifierUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CodeVerifierUtil newInstance() {
    return new CodeVerifierUtil();
  }

  // The holder class is loaded on first access, so INSTANCE is created lazily and once, by JVM
  // class-initialisation rules.
  private static final class InstanceHolder {
    static final CodeVerifierUtil_Factory INSTANCE = new CodeVerifierUtil_Factory();
  }
}
