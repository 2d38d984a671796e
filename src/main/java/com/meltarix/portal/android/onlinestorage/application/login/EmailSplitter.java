/*
 * Splits an address at "@" into a two-element array {local part, domain}, with "" for any missing
 * part; "a@b@c" gives {"a","b"}, and "user@" gives {"user",""}.
 */
package com.meltarix.portal.android.onlinestorage.application.login;

public class EmailSplitter {

    public String[] split(String emailaddress) {

        String[] splittedAddress = new String[2];
        String[] address = emailaddress.split("@");

        if (address.length > 0) {
            splittedAddress[0] = address[0];
        } else {
            splittedAddress[0] = "";
        }

        if (address.length > 1) {
            splittedAddress[1] = address[1];
        } else {
            splittedAddress[1] = "";
        }

        return splittedAddress;
    }
}
