package com.meltarix.portal.android.onlinestorage.account.info;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor;

import retrofit2.Response;

/**
 * Fetches the server-side identities (addresses and aliases) of one account.
 */
public class MailAccountInfoCommand implements Command<ServerSideIdentitiesResponse> {

    private final String accountUuid;
    private final MailAccountInfoNetworkExecutor networkExecutor;

    public MailAccountInfoCommand(String accountUuid, MailAccountInfoNetworkExecutor networkExecutor) {
        this.accountUuid = accountUuid;
        this.networkExecutor = networkExecutor;
    }

    /**
     * @throws CommandException when the request fails, the service is unavailable or the answer
     *                          is an error or has no body
     */
    @Override
    public ServerSideIdentitiesResponse doCommand() throws CommandException {
        try {
            Response<ServerSideIdentitiesResponse> response = networkExecutor.getMailAccountInfo(accountUuid);
            ServerSideIdentitiesResponse identities = response.body();
            if (response.isSuccessful() && identities != null) {
                return identities;
            }
            throw new CommandException("Failed to download the account's identities: " + response.code());
        } catch (RequestException | ServiceUnavailableException | LoginException e) {
            throw new CommandException(e);
        }
    }
}
