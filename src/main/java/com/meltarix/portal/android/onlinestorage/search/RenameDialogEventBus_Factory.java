/*
 * Dagger factory that builds a new RenameDialogEventBus on every get or newInstance call, while
 * create returns one shared factory.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class RenameDialogEventBus_Factory implements Factory<RenameDialogEventBus> {
  private static final RenameDialogEventBus_Factory INSTANCE = new RenameDialogEventBus_Factory();

  @Override
  public RenameDialogEventBus get() {
    return new RenameDialogEventBus();
  }

  public static RenameDialogEventBus_Factory create() {
    return INSTANCE;
  }

  public static RenameDialogEventBus newInstance() {
    return new RenameDialogEventBus();
  }
}
