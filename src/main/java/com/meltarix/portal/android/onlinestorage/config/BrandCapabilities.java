package com.meltarix.portal.android.onlinestorage.config;

import com.meltarix.portal.android.onlinestorage.BuildConfig;

/**
 * What the brand of this build (its flavour) offers. The German portals (GMX, WEB.DE) have the
 * account data service (Mobsi), the consent service (Traco), magic login and sign-up; mail.com and
 * 1&amp;1 builds accept only accounts of their own brand.
 */
public final class BrandCapabilities {

    static final String FLAVOR_GMX = "gmx";
    static final String FLAVOR_WEB_DE = "webde";
    static final String FLAVOR_MAIL_COM = "mailcom";
    static final String FLAVOR_EUE = "eue";

    private BrandCapabilities() {
    }

    private static boolean isGermanPortal() {
        return FLAVOR_GMX.equals(BuildConfig.FLAVOR) || FLAVOR_WEB_DE.equals(BuildConfig.FLAVOR);
    }

    public static boolean hasMobsi() {
        return isGermanPortal();
    }

    public static boolean hasTraco() {
        return isGermanPortal();
    }

    public static boolean hasTracking() {
        return true;
    }

    public static boolean isCloudMadeInGermany() {
        return isGermanPortal() || FLAVOR_EUE.equals(BuildConfig.FLAVOR);
    }

    public static boolean supportsMagicLogin() {
        return isGermanPortal();
    }

    public static boolean supportsWebViewSignUp() {
        return isGermanPortal();
    }

    public static boolean supportsQuotaIncrease() {
        return isGermanPortal();
    }

    public static boolean supportsLocalizedPasswordForgottenUrl() {
        return FLAVOR_MAIL_COM.equals(BuildConfig.FLAVOR);
    }

    public static boolean supportsOnlyEueAccounts() {
        return FLAVOR_EUE.equals(BuildConfig.FLAVOR);
    }

    public static boolean supportsOnlyMailcomAccounts() {
        return FLAVOR_MAIL_COM.equals(BuildConfig.FLAVOR);
    }
}
