/*
 * Builds a public share address by filling a sharing URI template with the service id and a token
 * cut from a sharing link. It returns an empty string when the service id is empty, when the
 * network communicator has no PAC exposer, or when the template is empty.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;

public class ShareUrlConstructor {

    private final NetworkCommunicator networkCommunicator;

    private final String osServiceId;

    private static final String OS_SERVICE_ID_PLACEHOLDER = "<osServiceId>";
    private static final String SHARE_TOKEN_PLACEHOLDER = "<token>";

    ShareUrlConstructor(NetworkCommunicator networkCommunicator, String osServiceId) {
        this.networkCommunicator = networkCommunicator;
        this.osServiceId = osServiceId;
    }

    String constructShareUrl(String sharingLink) {
        String shareUrl = "";
        if (!StringUtils.isEmpty(osServiceId)) {
            String sharingUri = null;
            if (networkCommunicator.getPacExposer() != null) {
                sharingUri = networkCommunicator.getPacExposer().getSharingUri();
            }
            if (!StringUtils.isEmpty(sharingUri)) {
                // String.replace swaps every occurrence: template "a/<osServiceId>/<token>" with
                // id "x" and link "p/q/T1" gives "a/@x/T1".
                shareUrl = sharingUri.replace(OS_SERVICE_ID_PLACEHOLDER, "@" + osServiceId);
                shareUrl = shareUrl.replace(SHARE_TOKEN_PLACEHOLDER, extractShareToke(sharingLink));
            }
        }
        return shareUrl;
    }

    private String extractShareToke(String shareUrl) {
        // With no slash, lastIndexOf gives -1, so the start is 0 and the whole string is the
        // token; a trailing slash gives an empty token.
        int lastIndexOf = shareUrl.lastIndexOf("/") + 1;
        return shareUrl.substring(lastIndexOf, shareUrl.length());
    }
}
