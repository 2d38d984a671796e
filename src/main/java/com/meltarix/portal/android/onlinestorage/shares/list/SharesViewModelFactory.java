/*
 * Creates SharesViewModel objects for a ViewModelProvider. Each time create() builds one, it gives
 * it a new SharesRepository made from the stored context and account manager, with a new
 * ResourceHelper and a new RepositoryHelper.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;

public class SharesViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final OnlineStorageAccountManager onlineStorageAccountManager;

    public SharesViewModelFactory(final Context context,
                                  final OnlineStorageAccountManager onlineStorageAccountManager) {
        // The context and account manager are kept for the factory's lifetime and shared by every
        // repository it builds.
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Matches when modelClass is SharesViewModel or one of its supertypes. The cast to T below
        // is unchecked, so the caller's type argument is not verified.
        if (modelClass.isAssignableFrom(SharesViewModel.class)) {

            //noinspection unchecked
            return (T) new SharesViewModel(new SharesRepository(
                    new ResourceHelper(this.context),
                    this.onlineStorageAccountManager,
                    this.context,
                    new RepositoryHelper(this.context, this.onlineStorageAccountManager)));
        }

        return null;
    }
}
