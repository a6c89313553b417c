/*
 * Gson model of login permissions holding the analytics block, which is null when absent.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    @SerializedName("analytics_permission")
    @Expose
    private AnalyticsPermission analyticsPermission;

    public AnalyticsPermission getAnalyticsPermission() {
        return analyticsPermission;
    }

}
