package com.meltarix.portal.android.onlinestorage;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.meltarix.portal.android.onlinestorage.gmx";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "gmx";

  public static final int VERSION_CODE = 38174;

  public static final String VERSION_NAME = "7.26.0";

  public static final String MFA_REDIRECT_URI_SCHEME = "com.gmx.androidcloud.redirect";

  public static final String MFA_REDIRECT_URI_HOST = "authorization_code_grant";
}
