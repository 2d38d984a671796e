/*
 * Dagger factory for NetworkCommunicator, which needs no dependencies. get builds a new
 * NetworkCommunicator each time, while create hands back one shared factory.
 */
package com.meltarix.portal.android.onlinestorage.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkCommunicator_Factory implements Factory<NetworkCommunicator> {
  @Override
  public NetworkCommunicator get() {
    return newInstance();
  }

  public static NetworkCommunicator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkCommunicator newInstance() {
    return new NetworkCommunicator();
  }

  /**
   * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final NetworkCommunicator_Factory INSTANCE = new NetworkCommunicator_Factory();
  }
}
