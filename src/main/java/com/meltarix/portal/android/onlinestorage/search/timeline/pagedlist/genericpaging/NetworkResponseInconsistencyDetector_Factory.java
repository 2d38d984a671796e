/*
 * Supplies NetworkResponseInconsistencyDetector objects, whose constructor takes no dependencies,
 * through a factory with no state. create() hands out one shared factory, and every get() builds a
 * new detector through newInstance().
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkResponseInconsistencyDetector_Factory implements Factory<NetworkResponseInconsistencyDetector> {
  @Override
  public NetworkResponseInconsistencyDetector get() {
    return newInstance();
  }

  public static NetworkResponseInconsistencyDetector_Factory create() {
    // The holder class is initialized the first time it is used, so the shared factory is built
    // lazily and the JVM's class initialization makes that one-time setup thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkResponseInconsistencyDetector newInstance() {
    return new NetworkResponseInconsistencyDetector();
  }

  private static final class InstanceHolder {
    static final NetworkResponseInconsistencyDetector_Factory INSTANCE = new NetworkResponseInconsistencyDetector_Factory();
  }
}
