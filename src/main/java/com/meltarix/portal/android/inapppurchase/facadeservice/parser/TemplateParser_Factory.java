/*
 * Supplies TemplateParser objects through Dagger's Factory interface: every get() builds a new
 * parser, while create() always returns the same stateless factory.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateParser_Factory implements Factory<TemplateParser> {
  @Override
  public TemplateParser get() {
    return newInstance();
  }

  public static TemplateParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemplateParser newInstance() {
    return new TemplateParser();
  }

  /**
   * Set up by the class loader on first access, so the single factory needs no locking.
   */
  private static final class InstanceHolder {
    static final TemplateParser_Factory INSTANCE = new TemplateParser_Factory();
  }
}
