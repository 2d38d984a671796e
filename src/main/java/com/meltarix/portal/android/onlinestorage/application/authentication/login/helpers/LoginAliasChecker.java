/*
 * Checks whether the email address in a set of login credentials is among the addresses the server
 * lists for a user id, by running a mail-account-info command through the injected network
 * executor.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers;

import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.account.info.MailAccountInfoCommand;
import com.meltarix.portal.android.onlinestorage.account.info.ServerSideIdentitiesResponse;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.SmartCredentials;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor;

public class LoginAliasChecker {

    private final MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor;

    public LoginAliasChecker(MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor) {
        this.mailAccountInfoNetworkExecutor = mailAccountInfoNetworkExecutor;
    }

    /**
     * Each call builds and runs a new command; the comparison ignores case and stops at the first
     * match, an empty address list gives false, and command failures propagate as
     * CommandException.
     */
    public boolean hasMatchingAlias(final SmartCredentials smartCredentials, String uid) throws CommandException {
        final MailAccountInfoCommand command = new MailAccountInfoCommand(uid, mailAccountInfoNetworkExecutor);
        for (ServerSideIdentitiesResponse.Address address : command.doCommand().getAddressList()) {
            if (address.getAddress().equalsIgnoreCase(smartCredentials.getEmailAddress())) {
                return true;
            }
        }
        return false;
    }
}
