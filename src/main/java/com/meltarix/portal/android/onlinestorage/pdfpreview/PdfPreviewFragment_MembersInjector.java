/*
 * A Dagger MembersInjector that fills the injected fields of a PdfPreviewFragment that already
 * exists. Android creates fragments itself, so dependencies arrive by field assignment instead of
 * through the constructor. injectMembers first sets the analytics field through the
 * MediaPreviewBaseFragment injector, then sets the view-model factory through injectFactory.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview;

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfPreviewFragment_MembersInjector implements MembersInjector<PdfPreviewFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PdfPreviewViewModelFactory> factoryProvider;

  private PdfPreviewFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PdfPreviewViewModelFactory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PdfPreviewFragment> create(
      Provider<Analytics> analyticsProvider, Provider<PdfPreviewViewModelFactory> factoryProvider) {
    return new PdfPreviewFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PdfPreviewFragment instance) {
    // Analytics is declared on the base fragment type, so the base injector's static method does
    // this assignment. The base field is set before the subclass field.
    MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly, so PdfPreviewFragment.factory must stay non-private.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment.factory")
  public static void injectFactory(PdfPreviewFragment instance, PdfPreviewViewModelFactory factory) {
    instance.factory = factory;
  }
}
