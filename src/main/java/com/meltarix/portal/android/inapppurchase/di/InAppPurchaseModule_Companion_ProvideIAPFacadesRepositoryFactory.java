/*
 * Builds an IAPFacadeRepository from five collaborators: the facade service, a Context, a
 * FacadeLanguageHelper, a TemplateParser and an EntryPointVersionProvider. An instance stores only
 * providers, so wiring it through create() is cheap and resolution waits for get(). get() pulls
 * one value from each provider in constructor order and hands them to
 * InAppPurchaseModule.Companion.provideIAPFacadesRepository. The static
 * provideIAPFacadesRepository can also be called directly with ready-made objects, bypassing the
 * providers. The ScopeMetadata annotation names IAPScope for this binding, and the empty
 * QualifierMetadata shows the binding carries no qualifier.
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
public final class InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory implements Factory<IAPFacadeRepository> {
  private final Provider<IAPFacadeService> iapFacadeServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FacadeLanguageHelper> facadeLanguageHelperProvider;

  private final Provider<TemplateParser> templateParserProvider;

  /**
   * Holds a provider of EntryPointVersionProvider objects, not a version value, and the object is
   * fetched only inside get().
   */
  private final Provider<EntryPointVersionProvider> versionProvider;

  private InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory(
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
    // Each of the five providers is queried once per call, left to right, and the results are not
    // kept, so two get() calls can yield repositories built from different dependency instances.
    return provideIAPFacadesRepository(iapFacadeServiceProvider.get(), contextProvider.get(), facadeLanguageHelperProvider.get(), templateParserProvider.get(), versionProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory create(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider,
      Provider<FacadeLanguageHelper> facadeLanguageHelperProvider,
      Provider<TemplateParser> templateParserProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory(iapFacadeServiceProvider, contextProvider, facadeLanguageHelperProvider, templateParserProvider, versionProvider);
  }

  public static IAPFacadeRepository provideIAPFacadesRepository(IAPFacadeService iapFacadeService,
      Context context, FacadeLanguageHelper facadeLanguageHelper, TemplateParser templateParser,
      EntryPointVersionProvider versionProvider) {
    // Null results from the module method fail fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPFacadesRepository(iapFacadeService, context, facadeLanguageHelper, templateParser, versionProvider));
  }
}
