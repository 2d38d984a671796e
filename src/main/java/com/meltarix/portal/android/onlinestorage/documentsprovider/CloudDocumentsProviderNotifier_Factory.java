/*
 * Supplies CloudDocumentsProviderNotifier objects, which need no dependencies, so the factory
 * holds no state and one shared factory can serve every caller.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudDocumentsProviderNotifier_Factory implements Factory<CloudDocumentsProviderNotifier> {
  @Override
  public CloudDocumentsProviderNotifier get() {
    return newInstance();
  }

  public static CloudDocumentsProviderNotifier_Factory create() {
    // InstanceHolder is initialized on first access, so the shared factory is built once and
    // lazily; get still creates a new notifier on each call.
    return InstanceHolder.INSTANCE;
  }

  public static CloudDocumentsProviderNotifier newInstance() {
    return new CloudDocumentsProviderNotifier();
  }

  private static final class InstanceHolder {
    static final CloudDocumentsProviderNotifier_Factory INSTANCE = new CloudDocumentsProviderNotifier_Factory();
  }
}
