/*
 * Maps a brand code and a lowercase country code to the portal string used in tracking URLs. Brand
 * codes 0, 5 and 6 share one branch whose value depends on the country. Unknown brand codes fall
 * back to the generic value.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

public final class PortalParameter {

    private PortalParameter() {

    }

    // brand is the id as detected by BrandHelper
    public static String getPortalParameter(int brand, String countryIso3166) {
        String porta;
        switch (brand) {
            case 3:
                porta = "m-1und1";
                break;
            case 0:
            case 5:
            case 6:
                porta = getGmxNetPortalParameter(countryIso3166);
                break;
            case 2:
                porta = "m-mailcom";
                break;
            case 1:
                porta = "m-webde";
                break;
            default:
                porta = "m-generic";
        }
        return porta;
    }

    private static String getGmxNetPortalParameter(String countryIso3166) {
        // Case-sensitive match with separate values for "ch" and "at" and a default for any other
        // country; TropEndpoint lowercases the country before calling.
        switch (countryIso3166) {
            case "ch":
                return "m-gmxch";
            case "at":
                return "m-gmxat";
            default:
                return "m-gmxde";
        }
    }
}
