/*
 * When run, removes each host account whose Android system account no longer exists, leaving the
 * plain and trailing-space name check to AndroidAccountInteractor.
 */
package com.meltarix.portal.android.onlinestorage.application.account;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.CompletableCommand;

public final class RefreshAndroidAccountCommand implements CompletableCommand {

	private final Context context;
	private final HostAccountManager hostAccountManager;

	public RefreshAndroidAccountCommand(Context context, HostAccountManager hostAccountManager) {
		this.context = context;
		this.hostAccountManager = hostAccountManager;
	}

	@Override
	public void doCommand() {
		AndroidAccountInteractor.cleanUpAccountsNonMatchingWithAndroid(context, hostAccountManager);
	}
}
