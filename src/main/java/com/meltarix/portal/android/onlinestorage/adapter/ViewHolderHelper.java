/*
 * Returns the icon resource for a system folder by delegating to IconHelper.getFolderIconRes.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.utils.IconHelper;

class ViewHolderHelper {
    int getFolderIcon(Contract.SystemFolder systemFolder, boolean lightBackground) {
        return IconHelper.getFolderIconRes(systemFolder);
    }
}
