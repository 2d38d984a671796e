/*
 * Maps an Android package name to a brand code, and a code to a storage package or label.
 * detectBrand tests the name against four pairs of package prefixes, each a mail app and a storage
 * app. It returns 0 to 3 for the first pair matched, or 4 otherwise. getStorageApp and
 * getAppBrandString turn such a code into a storage package or a short brand label. Matching is a
 * case-insensitive prefix test, so suffixed variants of a listed package still count.
 */
package com.meltarix.portal.android.lib.brand;

import android.app.Application;

import com.meltarix.portal.android.lib.string.StringUtils;

public class BrandHelper {


    public static final String PACKAGE_MAIL_GMX = "de.gmx.mobile.android.mail";
    public static final String PACKAGE_MAIL_WEB_DE = "de.web.mobile.android.mail";
    public static final String PACKAGE_MAIL_MAIL_COM = "com.mail.mobile.android.mail";
    public static final String PACKAGE_MAIL_ONE_AND_ONE = "de.eue.mobile.android.mail";

    public static final String PACKAGE_STORAGE_GMX = "com.meltarix.portal.android.onlinestorage.gmx";
    public static final String PACKAGE_STORAGE_WEB_DE = "com.meltarix.portal.android.onlinestorage.webde";
    public static final String PACKAGE_STORAGE_MAIL_COM = "com.meltarix.portal.android.onlinestorage.mailcom";
    public static final String PACKAGE_STORAGE_ONE_AND_ONE = "com.meltarix.portal.android.onlinestorage.eue";

    /**
     * Each array pairs one brand's mail and storage packages, so either app yields the same brand
     * code.
     */
    static final String[] APPS_GMX = {PACKAGE_MAIL_GMX, PACKAGE_STORAGE_GMX};
    static final String[] APPS_WEB_DE = {PACKAGE_MAIL_WEB_DE, PACKAGE_STORAGE_WEB_DE};
    static final String[] APPS_MAIL_COM = {PACKAGE_MAIL_MAIL_COM, PACKAGE_STORAGE_MAIL_COM};
    static final String[] APPS_ONE_AND_ONE = {PACKAGE_MAIL_ONE_AND_ONE, PACKAGE_STORAGE_ONE_AND_ONE};

    public static int detectBrand(Application application) {
        return detectBrand(application.getPackageName());
    }

    /**
     * The first match wins. For example, "de.web.mobile.android.mail.beta" fails the GMX prefixes,
     * matches APPS_WEB_DE and returns 1, while an unlisted package falls through to 4.
     */
    public static int detectBrand(String packageName) {
        if (isPackageInArray(packageName, APPS_GMX)) {
            return 0;
        }
        if (isPackageInArray(packageName, APPS_WEB_DE)) {
            return 1;
        }
        if (isPackageInArray(packageName, APPS_MAIL_COM)) {
            return 2;
        }
        if(isPackageInArray(packageName, APPS_ONE_AND_ONE)){
            return 3;
        }

        return 4;
    }

    /**
     * Returns null for any code outside 0 to 3, including the 4 that detectBrand gives unknown
     * packages, so callers must handle a missing storage app.
     */
    public static String getStorageApp(int brand) {
        String app = null;

        switch (brand) {
            case 0:
                app = PACKAGE_STORAGE_GMX;
                break;
            case 1:
                app = PACKAGE_STORAGE_WEB_DE;
                break;
            case 2:
                app = PACKAGE_STORAGE_MAIL_COM;
                break;
            case 3:
                app = PACKAGE_STORAGE_ONE_AND_ONE;
                break;
            default:
                break;
        }

        return app;
    }


    /**
     * Derives the label from the running application's package name. For example, a package
     * starting with "de.eue.mobile.android.mail" gives code 3 and the label "1und1".
     */
    public static String getAppBrandString(Application application) {
        final int brand = detectBrand(application);
        final String appBrandName;

        switch (brand) {
            case 0:
            case 5:
            case 6:
                appBrandName = "gmx";
                break;
            case 1:
                appBrandName = "webde";
                break;
            case 3:
                appBrandName = "1und1";
                break;
            case 2:
                appBrandName = "mailcom";
                break;
            case 4:
                appBrandName = "unknown";
                break;
            default:
                throw new IllegalArgumentException("Not handled brand: " + brand);
        }

        return appBrandName;
    }

    /**
     * Compares the names from Brand.getAppBrandName rather than the codes, so two different codes
     * count as matching whenever their names are equal.
     */
    public static boolean isAppBrandMatchingBrand(int brand, int otherBrand) {
        return StringUtils.areEqual(Brand.getAppBrandName(brand), Brand.getAppBrandName(otherBrand));
    }

    private static boolean isPackageInArray(String packageName, String[] packages) {
        for (String app : packages) {
            if (startsWithIgnoreCase(packageName, app)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lowercases both sides before comparing, so a null string or prefix throws
     * NullPointerException here.
     */
    private static boolean startsWithIgnoreCase(String string, String prefix) {
        final String lowercasedPrefix = prefix.toLowerCase();
        final String lowercasedString = string.toLowerCase();

        return lowercasedString.startsWith(lowercasedPrefix);
    }
}
