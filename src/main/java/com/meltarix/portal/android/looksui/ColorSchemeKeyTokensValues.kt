package com.meltarix.portal.android.looksui

/**
 * Design tokens of the Looks colour scheme; [fromToken] resolves them against [LooksColors].
 * B1 is the brand colour, C the text colour; the suffix L<n> is the n % lighter shade.
 */
enum class ColorSchemeKeyTokens {
    B1,
    B1L75,
    CL15,
}
