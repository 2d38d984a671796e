/*
 * Supplies OnlineStorageIntentResolver objects through one shared factory that needs no
 * dependencies.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope allows the graph to cache and share a resolver, yet get itself builds a new
 * one on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnlineStorageIntentResolver_Factory implements Factory<OnlineStorageIntentResolver> {
  @Override
  public OnlineStorageIntentResolver get() {
    return newInstance();
  }

  public static OnlineStorageIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlineStorageIntentResolver newInstance() {
    return new OnlineStorageIntentResolver();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, and JVM class
   * initialization guarantees that happens exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final OnlineStorageIntentResolver_Factory INSTANCE = new OnlineStorageIntentResolver_Factory();
  }
}
