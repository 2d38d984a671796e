package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.network.HostNetworkCommunicator;

import okhttp3.OkHttpClient;

import retrofit2.Response;

/**
 * Implements a command to download user data.
 */
public class DownloadUserDataCommand implements Command<UserDataResponse>
{
    private final Context context;
    private final String accountUuid;
    private final OkHttpClient okHttpClient;


    /**
     * Constructor for this class.
     * @param account The account for which this command is used.
     * @param context The context which are used by the command.
     * @param okHttpClient The client used for the request.
     */
    public DownloadUserDataCommand(SimpleHostAccount account, Context context, OkHttpClient okHttpClient)
    {
        // Only the UUID is kept, not the account object, so later changes to the account do not
        // reach this command.
        this.accountUuid = account.getUuid();
        this.context = context;
        this.okHttpClient = okHttpClient;
    }


    @Override
    public UserDataResponse doCommand() throws CommandException
    {
        try
        {
            // A new communicator is built on each run, bound to this account's UUID and the given
            // client.
            HostNetworkCommunicator networkCommunicator = new HostNetworkCommunicator(accountUuid, context, okHttpClient);
            Response<UserDataResponse> response = networkCommunicator.getUserData();

            UserDataResponse userData = response.body();
            // Both checks are needed. Retrofit gives a null body for an error status, and a
            // successful status can still carry no body.
            if (response.isSuccessful() && userData != null)
            {
                return userData;
            }
            else
            {
                throw new CommandException("Failed to download UserData");
            }
        }
        catch (RequestException e)
        {
            // The RequestException is wrapped, so callers only ever handle CommandException.
            throw new CommandException(e);
        }
    }
}
