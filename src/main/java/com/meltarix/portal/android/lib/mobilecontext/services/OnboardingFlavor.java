package com.meltarix.portal.android.lib.mobilecontext.services;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The onboarding variant the mobile context assigns to an account. Values the app does not know
 * are read as {@link #UNKNOWN}.
 */
public enum OnboardingFlavor {
    GMXDETOPMAX30L,
    @JsonEnumDefaultValue
    UNKNOWN
}
