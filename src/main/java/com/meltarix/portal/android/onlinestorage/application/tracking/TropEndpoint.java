/*
 * Sends one pixel per event for sections that have a Trop pixel section. The pixel is built from
 * the default account's data and a URL template from resources. submitPixel finds the host account
 * matching the default online-storage account, builds the URL through generateTropUrl and queues
 * it with TrackerCommon. Cookies are on only when the account has not opted out. Opted-out users
 * still get a pixel, but without hashed account id or soziodem data. Every URL ends with a random
 * number.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.lib.tracking.TrackerCommon;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiData;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Random;

import timber.log.Timber;

public class TropEndpoint implements TrackerEndpoint {

    private static final String URL_PARAMETER_DELIMITER = "&";

    private final HostAccountManager hostAccountManager;
    private final PackageInformation packageInformation;

    /**
     * One Random serves both the cache-busting number and TropSoziodemProvider.
     */
    private final Random random;

    public TropEndpoint(HostAccountManager hostAccountManager, PackageInformation packageInformation) {
        this.hostAccountManager = hostAccountManager;
        this.packageInformation = packageInformation;

        random = new Random();
    }

    @Override
    public void submitPixel(Context context, HostTrackerSection section, String label) {
        // Sections without a Trop pixel section are skipped without logging.
        if (section.getTropPixelSection() != null) {
            SimpleHostAccount account = getDefaultAccount();
            if (account != null) {
                // The account here supplies the MobsiData and the cookie decision; generateTropUrl
                // looks the default account up again for the opt-out value.
                final String url = generateTropUrl(context, account.getMobsiStore(), section);
                boolean useCookies = !userOptedOut(account.getOptOutFlag());
                enquePixel(url, useCookies);
            } else {
                Timber.e("Trying to send trop pixel while there are no accounts");
            }
        }
    }

    private String generateTropUrl(final Context context, final MobsiData mobsiData, HostTrackerSection section) {
        final String tropPixelSection = section.getTropPixelSection();
        final int optOutValue;
        final String hashedAccountId;
        final String countryIso;
        final String soziodemString;
        // Looked up again, so if the default account is gone by now the URL is built as opted out
        // with empty fields.
        final SimpleHostAccount account = getDefaultAccount();

        if (account != null) {
            countryIso = mobsiData.getCountryIso();
            hashedAccountId = mobsiData.getHashedAccountId();
            optOutValue = account.getOptOutFlag();
            // Soziodem data is computed only for the app-foreground state pixel; every other
            // section sends "".
            soziodemString = (TextUtils.equals(
                    TrackerSection.PI_APP_STATE_FOREGROUND.getTropPixelSection(), tropPixelSection)
            ) ? new TropSoziodemProvider(mobsiData, random).getCRXParameter() : "";
        } else {
            // Without an account the pixel is built as opted out.
            optOutValue = 1;
            hashedAccountId = "";
            countryIso = "";
            soziodemString = "";
        }

        String country = countryIso;
        // A country of "_" is sent as empty.
        if ("_".equalsIgnoreCase(countryIso)) {
            country = "";
        }
        // Lowercased so PortalParameter's "ch"/"at" checks match, e.g. "AT" becomes "at".
        country = country.toLowerCase();
        final String tropUrl = context.getString(R.string.einsundeins_tracking_url_trop);
        final String versionCode = String.valueOf(packageInformation.getVersionCode());
        final String brand = PortalParameter.getPortalParameter(BrandHelper.detectBrand((Application) context.getApplicationContext()), country);
        String soziodem, hashedAccId;
        // Opting out blanks the hashed id and soziodem data, while the opt-out value itself is
        // still sent.
        if (userOptedOut(optOutValue)) {
            soziodem = "";
            hashedAccId = "";
        } else {
            soziodem = soziodemString;
            hashedAccId = hashedAccountId;
        }
        // Arguments are passed as brand, section, hashed id, version code, country, soziodem,
        // opt-out value; the template resource must consume them in that order.
        String trackingUrl = String.format(
                tropUrl, brand, tropPixelSection, hashedAccId, versionCode, country, soziodem, optOutValue);

        // add a random number to avoid caching of our pixels
        return trackingUrl + URL_PARAMETER_DELIMITER + "d=" + random.nextInt(10000);
    }

    /**
     * Maps the default online-storage account to the host account with the same account id value.
     * Returns null when there is no default account; otherwise whatever the host lookup returns is
     * passed on.
     */
    private SimpleHostAccount getDefaultAccount() {
        OnlineStorageAccount onlineStorageAccount = ComponentProvider.getApplicationComponent()
                .getOnlineStorageAccountManager()
                .getDefaultAccount();
        if (onlineStorageAccount != null) {
            return hostAccountManager.getAccount(onlineStorageAccount.getAccountId().getValue());
        }
        return null;
    }

    private void enquePixel(final String trackingUrl, final boolean withCookies) {
        URI uri = null;
        try {
            uri = new URI(trackingUrl);
        } catch (URISyntaxException e) {
            Timber.e(e, "Exception occured while enqueuing a nice Trop pixel.");
        }

        if (uri != null) {
            // The cookie choice is set on TrackerCommon right before the pixel is queued, not
            // carried with the URI.
            TrackerCommon.setUseCookies(withCookies);
            TrackerCommon.addToWorkQueue(uri);
            Timber.i("Equeued pixel: %s", uri);
        }
    }

    /**
     * Only the value 1 counts as opted out; any other flag value lets the hashed id, soziodem data
     * and cookies through.
     */
    private boolean userOptedOut(int optOutFlag) {
        return 1 == optOutFlag;
    }
}
