/*
 * Assembles an IAPFacadeRepository from a facade service, a Context, a FacadeLanguageHelper, a
 * TemplateParser and an EntryPointVersionProvider, and passes them to the static
 * InAppPurchaseModule.provideIAPFacadesRepository. create() and the private constructor only store
 * the five providers. get() resolves each one and calls the static helper, which callers may also
 * use directly when they already hold the dependencies. The scope annotation names IAPScope, but
 * this class caches nothing, so each get() call invokes the module method again.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory implements Factory<IAPFacadeRepository> {
  private final Provider<IAPFacadeService> iapFacadeServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FacadeLanguageHelper> facadeLanguageHelperProvider;

  private final Provider<TemplateParser> templateParserProvider;

  /**
   * Holds a provider of EntryPointVersionProvider objects, and the object itself is resolved only
   * when get() runs.
   */
  private final Provider<EntryPointVersionProvider> versionProvider;

  private InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider,
      Provider<FacadeLanguageHelper> facadeLanguageHelperProvider,
      Provider<TemplateParser> templateParserProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    this.iapFacadeServiceProvider = iapFacadeServiceProvider;
    this.contextProvider = contextProvider;
    this.facadeLanguageHelperProvider = facadeLanguageHelperProvider;
    this.templateParserProvider = templateParserProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public IAPFacadeRepository get() {
    // Each provider is queried exactly once per call, left to right, and an exception from any of
    // them aborts the call before later providers are asked.
    return provideIAPFacadesRepository(iapFacadeServiceProvider.get(), contextProvider.get(), facadeLanguageHelperProvider.get(), templateParserProvider.get(), versionProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory create(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider,
      Provider<FacadeLanguageHelper> facadeLanguageHelperProvider,
      Provider<TemplateParser> templateParserProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(iapFacadeServiceProvider, contextProvider, facadeLanguageHelperProvider, templateParserProvider, versionProvider);
  }

  public static IAPFacadeRepository provideIAPFacadesRepository(IAPFacadeService iapFacadeService,
      Context context, FacadeLanguageHelper facadeLanguageHelper, TemplateParser templateParser,
      EntryPointVersionProvider versionProvider) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // repository's consumers.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.provideIAPFacadesRepository(iapFacadeService, context, facadeLanguageHelper, templateParser, versionProvider));
  }
}
