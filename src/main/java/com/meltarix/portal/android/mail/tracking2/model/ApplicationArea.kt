/*
 * Names application areas, each paired with a lowercase string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class ApplicationArea(val value: String) {
    MAIL("mail"),
    CLOUD("cloud"),
    EDITORIAL("editorial"),
    SETUPWIZARD("setupwizard"),
    SETTINGS("settings"),
    /**
     * Separate from SETTINGS, with value "setting".
     */
    SETTING("setting"),
    PREMIUM("premium"),
    LOGIN("login")
}
