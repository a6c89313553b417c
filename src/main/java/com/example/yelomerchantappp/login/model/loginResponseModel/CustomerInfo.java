/*
 * Gson model of the login's customer_info block: an app access token and a vendor id, with the
 * vendor id 0 when absent.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerInfo {

    @SerializedName("app_access_token")
    @Expose
    private String appAccessToken;
    @SerializedName("vendor_id")
    @Expose
    private int vendorId;

    public String getAppAccessToken() {
        return appAccessToken;
    }

    public int getVendorId() {
        return vendorId;
    }

}
