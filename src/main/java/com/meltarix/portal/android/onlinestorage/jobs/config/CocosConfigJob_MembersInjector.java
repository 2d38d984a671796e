/*
 * Fills the cocosConfigCommand field of a CocosConfigJob. injectMembers takes one instance from
 * the provider per call and passes it to the static injectCocosConfigCommand, which writes the
 * package-visible field directly. The static helper can also be used alone with a command already
 * in hand.
 */
package com.meltarix.portal.android.onlinestorage.jobs.config;

import com.meltarix.portal.android.onlinestorage.config.cocos.CocosConfigCommand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CocosConfigJob_MembersInjector implements MembersInjector<CocosConfigJob> {
  private final Provider<CocosConfigCommand> cocosConfigCommandProvider;

  public CocosConfigJob_MembersInjector(Provider<CocosConfigCommand> cocosConfigCommandProvider) {
    this.cocosConfigCommandProvider = cocosConfigCommandProvider;
  }

  public static MembersInjector<CocosConfigJob> create(
      Provider<CocosConfigCommand> cocosConfigCommandProvider) {
    return new CocosConfigJob_MembersInjector(cocosConfigCommandProvider);
  }

  @Override
  public void injectMembers(CocosConfigJob instance) {
    injectCocosConfigCommand(instance, cocosConfigCommandProvider.get());
  }

  public static void injectCocosConfigCommand(
      CocosConfigJob instance, CocosConfigCommand cocosConfigCommand) {
    instance.cocosConfigCommand = cocosConfigCommand;
  }
}
