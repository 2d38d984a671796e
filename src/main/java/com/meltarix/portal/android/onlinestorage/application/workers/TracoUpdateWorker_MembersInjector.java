/*
 * Sets the tracoConsentUpdater field on a TracoUpdateWorker that already exists: create keeps a
 * TracoConsentUpdater supplier, and injectMembers fetches one value from it and assigns it via the
 * static injectTracoConsentUpdater.
 */
package com.meltarix.portal.android.onlinestorage.application.workers;

import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TracoUpdateWorker_MembersInjector implements MembersInjector<TracoUpdateWorker> {
  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  private TracoUpdateWorker_MembersInjector(
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
  }

  @Override
  public void injectMembers(TracoUpdateWorker instance) {
    // Call only after construction; each call pulls a value from the supplier again and overwrites
    // the field.
    injectTracoConsentUpdater(instance, tracoConsentUpdaterProvider.get());
  }

  public static MembersInjector<TracoUpdateWorker> create(
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    // Exposed only as MembersInjector, which hides the concrete class from callers.
    return new TracoUpdateWorker_MembersInjector(tracoConsentUpdaterProvider);
  }

  // Direct assignment means the field cannot be private; the annotation names the target field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.workers.TracoUpdateWorker.tracoConsentUpdater")
  public static void injectTracoConsentUpdater(TracoUpdateWorker instance,
      TracoConsentUpdater tracoConsentUpdater) {
    instance.tracoConsentUpdater = tracoConsentUpdater;
  }
}
