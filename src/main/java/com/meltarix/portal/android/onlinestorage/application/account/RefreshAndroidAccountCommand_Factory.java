/*
 * Dagger factory that builds a RefreshAndroidAccountCommand from a context provider and a host
 * account manager provider. create() wires the providers once, get() builds a fresh command on
 * each call, and newInstance() lets generated code build one from dependencies that are already
 * resolved.
 */
package com.meltarix.portal.android.onlinestorage.application.account;

import android.content.Context;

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
public final class RefreshAndroidAccountCommand_Factory implements Factory<RefreshAndroidAccountCommand> {
	private final Provider<Context> contextProvider;

	private final Provider<HostAccountManager> hostAccountManagerProvider;

	// Private, so instances come only from create().
	private RefreshAndroidAccountCommand_Factory(Provider<Context> contextProvider,
			Provider<HostAccountManager> hostAccountManagerProvider) {
		this.contextProvider = contextProvider;
		this.hostAccountManagerProvider = hostAccountManagerProvider;
	}

	@Override
	public RefreshAndroidAccountCommand get() {
		// Both providers are queried on every call, and no command instance is kept here.
		return newInstance(contextProvider.get(), hostAccountManagerProvider.get());
	}

	public static RefreshAndroidAccountCommand_Factory create(Provider<Context> contextProvider,
			Provider<HostAccountManager> hostAccountManagerProvider) {
		return new RefreshAndroidAccountCommand_Factory(contextProvider, hostAccountManagerProvider);
	}

	public static RefreshAndroidAccountCommand newInstance(Context context, HostAccountManager hostAccountManager) {
		return new RefreshAndroidAccountCommand(context, hostAccountManager);
	}
}
