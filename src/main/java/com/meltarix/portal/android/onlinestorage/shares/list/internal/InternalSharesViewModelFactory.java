package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;

/**
 * Creates the view model of the "shared by me" list, with a shares repository of its own over the
 * local database of shared resources and the account's RestFS client.
 */
public class InternalSharesViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final ConfirmationDialogEventBus confirmationDialogEventBus;
    private final ResourceOpenerDecider resourceOpenerDecider;

    public InternalSharesViewModelFactory(Context context, OnlineStorageAccountManager onlineStorageAccountManager,
                                          ConfirmationDialogEventBus confirmationDialogEventBus,
                                          ResourceOpenerDecider resourceOpenerDecider) {
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.confirmationDialogEventBus = confirmationDialogEventBus;
        this.resourceOpenerDecider = resourceOpenerDecider;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(InternalSharesViewModel.class)) {
            //noinspection unchecked
            return (T) new InternalSharesViewModel(
                    new SharesRepository(
                            new ResourceHelper(context),
                            onlineStorageAccountManager,
                            context,
                            new RepositoryHelper(context, onlineStorageAccountManager)),
                    confirmationDialogEventBus,
                    resourceOpenerDecider,
                    onlineStorageAccountManager);
        }
        throw new IllegalArgumentException(modelClass.getName() + " is not assignable from InternalSharesViewModel");
    }
}
