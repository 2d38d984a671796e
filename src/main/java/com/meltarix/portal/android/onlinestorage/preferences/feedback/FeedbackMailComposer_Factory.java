/*
 * Builds FeedbackMailComposer objects from four providers: the context, the host API, the
 * auto-upload manager and the account manager. create stores the providers. get reads each one
 * once and passes the values in constructor order to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get call produces a separate composer with freshly read
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackMailComposer_Factory implements Factory<FeedbackMailComposer> {
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * The constructor is private, so callers go through create, and no provider is read until get
   * runs.
   */
  private FeedbackMailComposer_Factory(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public FeedbackMailComposer get() {
    return newInstance(contextProvider.get(), hostApiProvider.get(), autoUploadManagerProvider.get(), accountManagerProvider.get());
  }

  public static FeedbackMailComposer_Factory create(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new FeedbackMailComposer_Factory(contextProvider, hostApiProvider, autoUploadManagerProvider, accountManagerProvider);
  }

  /**
   * Callers can use this directly with ready values and bypass the providers; get also goes
   * through it, so construction happens in one place.
   */
  public static FeedbackMailComposer newInstance(Context context, HostApi hostApi,
      AutoUploadManager autoUploadManager, OnlineStorageAccountManager accountManager) {
    return new FeedbackMailComposer(context, hostApi, autoUploadManager, accountManager);
  }
}
