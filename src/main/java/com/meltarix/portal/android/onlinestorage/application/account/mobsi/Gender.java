/*
 * Gender values with one-letter codes; MobsiStore persists their ordinals, so the order of the
 * constants must not change.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE;

    public String getShortForm() {
        if (this == MALE) {
            return "m";
        } else if (this == FEMALE) {
            return "w";
        } else {
            return "u";
        }
    }
}
