/*
 * Implements Dagger's Factory for LoginPresenter by holding one Provider for each constructor
 * argument. create stores the nine providers. Each call to get pulls a current value from every
 * provider and hands them to newInstance, which calls the LoginPresenter constructor. The factory
 * keeps no presenter of its own, so each get yields a new one. The argument order in get, create
 * and newInstance must match the constructor exactly, because the parameters are positional.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountExtractor;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.RedirectUriParser;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  // Consulted on every get, so each provider's own binding decides whether a dependency is shared
  // between presenters.
  private final Provider<Context> contextProvider;

  private final Provider<HostAccountManager> hostAccountManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<MailAccountInfoNetworkExecutor> mailAccountInfoNetworkExecutorProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<RedirectUriParser> redirectUriParserProvider;

  private final Provider<MobsiDataDownloader> mobsiDataDownloaderProvider;

  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  private final Provider<MagicLoginAccountExtractor> magicLoginAccountExtractorProvider;

  // Private, so instances come only through create.
  private LoginPresenter_Factory(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailAccountInfoNetworkExecutor> mailAccountInfoNetworkExecutorProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<RedirectUriParser> redirectUriParserProvider,
      Provider<MobsiDataDownloader> mobsiDataDownloaderProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider,
      Provider<MagicLoginAccountExtractor> magicLoginAccountExtractorProvider) {
    this.contextProvider = contextProvider;
    this.hostAccountManagerProvider = hostAccountManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailAccountInfoNetworkExecutorProvider = mailAccountInfoNetworkExecutorProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.redirectUriParserProvider = redirectUriParserProvider;
    this.mobsiDataDownloaderProvider = mobsiDataDownloaderProvider;
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
    this.magicLoginAccountExtractorProvider = magicLoginAccountExtractorProvider;
  }

  // Resolves all nine dependencies at call time rather than when the factory is created, then
  // delegates to newInstance.
  @Override
  public LoginPresenter get() {
    return newInstance(contextProvider.get(), hostAccountManagerProvider.get(), rxCommandExecutorProvider.get(), mailAccountInfoNetworkExecutorProvider.get(), oAuth2LoginControllerProvider.get(), redirectUriParserProvider.get(), mobsiDataDownloaderProvider.get(), tracoConsentUpdaterProvider.get(), magicLoginAccountExtractorProvider.get());
  }

  // Only stores the providers; none is invoked until get is called.
  public static LoginPresenter_Factory create(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailAccountInfoNetworkExecutor> mailAccountInfoNetworkExecutorProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<RedirectUriParser> redirectUriParserProvider,
      Provider<MobsiDataDownloader> mobsiDataDownloaderProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider,
      Provider<MagicLoginAccountExtractor> magicLoginAccountExtractorProvider) {
    return new LoginPresenter_Factory(contextProvider, hostAccountManagerProvider, rxCommandExecutorProvider, mailAccountInfoNetworkExecutorProvider, oAuth2LoginControllerProvider, redirectUriParserProvider, mobsiDataDownloaderProvider, tracoConsentUpdaterProvider, magicLoginAccountExtractorProvider);
  }

  // Builds a presenter directly from already-resolved dependencies, skipping the providers, with
  // the same positional order as the constructor.
  public static LoginPresenter newInstance(Context context,
      HostAccountManager hostAccountManager, RxCommandExecutor rxCommandExecutor,
      MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor,
      OAuth2LoginController oAuth2LoginController, RedirectUriParser redirectUriParser,
      MobsiDataDownloader mobsiDataDownloader, TracoConsentUpdater tracoConsentUpdater,
      MagicLoginAccountExtractor magicLoginAccountExtractor) {
    return new LoginPresenter(context, hostAccountManager, rxCommandExecutor, mailAccountInfoNetworkExecutor, oAuth2LoginController, redirectUriParser, mobsiDataDownloader, tracoConsentUpdater, magicLoginAccountExtractor);
  }
}
