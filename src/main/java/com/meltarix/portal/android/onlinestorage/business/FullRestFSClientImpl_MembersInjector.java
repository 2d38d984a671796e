/*
 * Dagger members injector that fills four fields of an already constructed FullRestFSClientImpl:
 * context, load/save manager, directories and resource helper. injectMembers resolves each
 * provider at the time of the call and assigns the results in that order, while each static inject
 * method sets one field and can be used on its own. The fields are written directly from this
 * class, so they cannot be private. Because they are set only after construction, the instance's
 * constructor cannot rely on any of them.
 */
package com.meltarix.portal.android.onlinestorage.business;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileLoadSaveManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullRestFSClientImpl_MembersInjector implements MembersInjector<FullRestFSClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileLoadSaveManager> loadSaveManagerProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public FullRestFSClientImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<FileLoadSaveManager> loadSaveManagerProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.loadSaveManagerProvider = loadSaveManagerProvider;
    this.directoriesProvider = directoriesProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Only wraps the four providers; none of them is resolved until injectMembers runs.
   */
  public static MembersInjector<FullRestFSClientImpl> create(Provider<Context> contextProvider,
      Provider<FileLoadSaveManager> loadSaveManagerProvider,
      Provider<Directories> directoriesProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new FullRestFSClientImpl_MembersInjector(contextProvider, loadSaveManagerProvider, directoriesProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(FullRestFSClientImpl instance) {
    // Each get() may return a fresh or a shared object depending on the provider's scope, so
    // injecting the same instance twice can replace its fields with different objects.
    injectContext(instance, contextProvider.get());
    injectLoadSaveManager(instance, loadSaveManagerProvider.get());
    injectDirectories(instance, directoriesProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectContext(FullRestFSClientImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectLoadSaveManager(FullRestFSClientImpl instance,
      FileLoadSaveManager loadSaveManager) {
    instance.loadSaveManager = loadSaveManager;
  }

  public static void injectDirectories(FullRestFSClientImpl instance, Directories directories) {
    instance.directories = directories;
  }

  public static void injectResourceHelper(FullRestFSClientImpl instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
