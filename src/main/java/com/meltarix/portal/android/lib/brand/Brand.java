package com.meltarix.portal.android.lib.brand;

/**
 * Names of the brand codes used throughout the app: 0 GMX (gmx.net), 1 WEB.DE, 2 mail.com,
 * 3 1&amp;1, 4 unknown, 5 GMX (other gmx domains), 6 GMX (gmx.com).
 */
public final class Brand {

    private Brand() {
    }

    /**
     * @return the technical brand name, as the OAuth2 client configurations are keyed
     */
    public static String getBrandName(int brand) {
        switch (brand) {
            case 0:
            case 5:
                return "gmxnet";
            case 1:
                return "webde";
            case 2:
                return "mailcom";
            case 3:
                return "eue";
            case 6:
                return "gmxcom";
            default:
                return "unknown";
        }
    }

    /**
     * @return the brand's name as the user sees it
     */
    public static String getAppBrandName(int brand) {
        switch (brand) {
            case 0:
            case 5:
            case 6:
                return "GMX";
            case 1:
                return "WEB.DE";
            case 2:
                return "mail.com";
            case 3:
                return "1&1";
            default:
                return "";
        }
    }
}
