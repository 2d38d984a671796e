/*
 * Refreshes the download link of a remote file. It syncs the resource through RestFSClient inside
 * the executor's async observable and emits the resulting URL as a string.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import io.reactivex.Observable;

import timber.log.Timber;

public class DownloadUrlUpdater {

    private final RxCommandExecutor rxCommandExecutor;

    public DownloadUrlUpdater(RxCommandExecutor rxCommandExecutor) {
        this.rxCommandExecutor = rxCommandExecutor;
    }

    public Observable<String> updateDownloadUrl(RestFSClient client, Resource file) {
        return rxCommandExecutor.asyncObservable(() ->  {
            try {
                ResponseInfo responseInfo = client.performResourceSync(
                        file.getParentResourceId(), file.getResourceId(), file.getETag());
                // Prefer the fresh downloadURI from the server. Fall back to the URI already on
                // the file only when the sync returned no response at all; a response with missing
                // meta or an empty URI falls through to the empty string.
                if (responseInfo != null && responseInfo.meta != null && !StringUtils.isEmpty(responseInfo.meta.downloadURI)) {
                    return responseInfo.meta.downloadURI;
                } else if (responseInfo == null && !StringUtils.isEmpty(file.getDownloadUri())) {
                    return file.getDownloadUri();
                }
            } catch (SmartDriveException exception) {
                Timber.w(exception, "Failure during requesting download urls");
            }
            return "";
        });
    }
}
