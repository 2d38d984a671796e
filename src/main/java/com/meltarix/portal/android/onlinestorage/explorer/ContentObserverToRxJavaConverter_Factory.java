/*
 * Creates ContentObserverToRxJavaConverter objects, whose only dependency is an Android Context.
 * create stores the Context provider, and each get call reads that provider and builds a new
 * converter through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentObserverToRxJavaConverter_Factory implements Factory<ContentObserverToRxJavaConverter> {
  private final Provider<Context> contextProvider;

  private ContentObserverToRxJavaConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentObserverToRxJavaConverter get() {
    // The Context is read from its provider on each get call and not once in create, so the
    // factory itself never keeps a Context.
    return newInstance(contextProvider.get());
  }

  public static ContentObserverToRxJavaConverter_Factory create(
      Provider<Context> contextProvider) {
    return new ContentObserverToRxJavaConverter_Factory(contextProvider);
  }

  public static ContentObserverToRxJavaConverter newInstance(Context context) {
    return new ContentObserverToRxJavaConverter(context);
  }
}
