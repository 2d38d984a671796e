/*
 * Creates a UserInfoDbAccessor from the Context returned by the provider on each get() call, with
 * no other inputs and no caching.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInfoDbAccessor_Factory implements Factory<UserInfoDbAccessor> {
  private final Provider<Context> contextProvider;

  private UserInfoDbAccessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoDbAccessor get() {
    return newInstance(contextProvider.get());
  }

  public static UserInfoDbAccessor_Factory create(Provider<Context> contextProvider) {
    return new UserInfoDbAccessor_Factory(contextProvider);
  }

  /**
   * Constructs an accessor directly from a context the caller already holds.
   */
  public static UserInfoDbAccessor newInstance(Context context) {
    return new UserInfoDbAccessor(context);
  }
}
