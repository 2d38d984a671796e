package com.meltarix.portal.android.onlinestorage.account.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the mail account-info answer: the addresses (identities and aliases) of the account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerSideIdentitiesResponse {

    @JsonProperty("addressList")
    private List<Address> addressList = new ArrayList<>();

    /**
     * Never null: an answer without the list gives an empty one.
     */
    public List<Address> getAddressList() {
        return addressList != null ? addressList : new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {

        @JsonProperty("address")
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
