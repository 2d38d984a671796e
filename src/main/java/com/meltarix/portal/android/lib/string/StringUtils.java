package com.meltarix.portal.android.lib.string;

import androidx.annotation.Nullable;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true for null or the empty string
     */
    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * @return true if both are null or both hold the same characters
     */
    public static boolean areEqual(@Nullable String first, @Nullable String second) {
        return first == null ? second == null : first.equals(second);
    }
}
