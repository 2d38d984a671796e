/*
 * Completes a FullRestFSClientImpl after construction by writing its context, directories and
 * resourceHelper fields from three providers. injectMembers fetches each value and delegates to a
 * static per-field setter, which can also be called on its own. The client's fields must be
 * reachable from this package for the direct assignments to compile.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FullRestFSClientImpl_MembersInjector implements MembersInjector<FullRestFSClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private FullRestFSClientImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.directoriesProvider = directoriesProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<FullRestFSClientImpl> create(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new FullRestFSClientImpl_MembersInjector(contextProvider, directoriesProvider, resourceHelperProvider);
  }

  /**
   * Fields are set in the order context, directories, resource helper; a provider failure partway
   * through leaves the later fields null.
   */
  @Override
  public void injectMembers(FullRestFSClientImpl instance) {
    injectContext(instance, contextProvider.get());
    injectDirectories(instance, directoriesProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Names the exact field this setter writes, so the setter and the client's declaration stay
   * paired.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.context")
  public static void injectContext(FullRestFSClientImpl instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.directories")
  public static void injectDirectories(FullRestFSClientImpl instance, Directories directories) {
    instance.directories = directories;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.resourceHelper")
  public static void injectResourceHelper(FullRestFSClientImpl instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
