package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;

/**
 * Opens the list of device folders that the photo backup may back up.
 */
public class FolderManagerOpener {

    private final Context context;

    public FolderManagerOpener(final Context context) {
        this.context = context;
    }

    public Intent getBackupFolderListIntent() {
        return new Intent(context, BackupFolderListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
