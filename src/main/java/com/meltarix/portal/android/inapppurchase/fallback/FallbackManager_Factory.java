/*
 * Builds FallbackManager objects for Dagger, each wired with a TemplateParser. The factory keeps
 * the parser provider passed to create(). On every get() it asks that provider for a parser and
 * hands it to the FallbackManager constructor.
 */
package com.meltarix.portal.android.inapppurchase.fallback;

import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FallbackManager_Factory implements Factory<FallbackManager> {
  private final Provider<TemplateParser> templateParserProvider;

  private FallbackManager_Factory(Provider<TemplateParser> templateParserProvider) {
    this.templateParserProvider = templateParserProvider;
  }

  @Override
  public FallbackManager get() {
    // Whether managers share one parser depends on the provider's scope, not on this factory.
    return newInstance(templateParserProvider.get());
  }

  public static FallbackManager_Factory create(Provider<TemplateParser> templateParserProvider) {
    return new FallbackManager_Factory(templateParserProvider);
  }

  public static FallbackManager newInstance(TemplateParser templateParser) {
    return new FallbackManager(templateParser);
  }
}
