/*
 * Splits an email string into a two-element array: the text before the first '@' and the text
 * between it and any next '@'.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers;

public class EmailSplitter {

    public String[] split(String email) {
        // String.split drops trailing empty parts, so "abc@" gives a single part and the domain
        // stays empty; an empty input gives two empty strings.
        String[] emailParts = email.split("@");
        String username = "";
        String domain = "";
        if (emailParts.length > 0) {
            username = emailParts[0];
        }

        if (emailParts.length > 1) {
            domain = emailParts[1];
        }

        return new String[]{username, domain};
    }

}
