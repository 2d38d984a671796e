package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the Mobsi user-data answer (GET accountId): demographic details, address, contact and
 * tracking permissions of the account. Each section may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDataResponse {

    @JsonProperty("details")
    private Details details;

    @JsonProperty("address")
    private Address address;

    @JsonProperty("contact")
    private Contact contact;

    @JsonProperty("permissions")
    private Permissions permissions;

    public Details getDetails() {
        return details;
    }

    public Address getAddress() {
        return address;
    }

    public Contact getContact() {
        return contact;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    @NonNull
    @Override
    public String toString() {
        // Only which sections came, never personal values, since the answer is logged.
        return "UserDataResponse{details=" + (details != null) + ", address=" + (address != null)
                + ", contact=" + (contact != null) + ", permissions=" + (permissions != null) + "}";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Details {

        @JsonProperty("age")
        private Integer age;

        @JsonProperty("birthDate")
        private String birthDate;

        @JsonProperty("hashedUasAccountId")
        private String hashedUasAccountId;

        /**
         * Format yyyy-MM-dd'T'HH:mm:ss.SSSZ.
         */
        @JsonProperty("registeredSince")
        private String registeredSince;

        public Integer getAge() {
            return age;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getHashedUasAccountId() {
            return hashedUasAccountId;
        }

        public String getRegisteredSince() {
            return registeredSince;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {

        @JsonProperty("zipCode")
        private String zipCode;

        @JsonProperty("countryIso")
        private String countryIso;

        public String getZipCode() {
            return zipCode;
        }

        public String getCountryIso() {
            return countryIso;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Contact {

        /**
         * "MALE" or "FEMALE".
         */
        @JsonProperty("gender")
        private String gender;

        @JsonProperty("firstName")
        private String firstName;

        @JsonProperty("lastName")
        private String lastName;

        public String getGender() {
            return gender;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Permissions {

        @JsonProperty("optout")
        private int optout;

        public int getOptout() {
            return optout;
        }
    }
}
