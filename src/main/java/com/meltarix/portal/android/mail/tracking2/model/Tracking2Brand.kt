package com.meltarix.portal.android.mail.tracking2.model

/**
 * The brand an app reports events under.
 */
enum class Tracking2Brand(val value: String) {
    GMX("gmx"),
    WEBDE("webde"),
    MAILCOM("mailcom"),
    EUE("eue")
}
