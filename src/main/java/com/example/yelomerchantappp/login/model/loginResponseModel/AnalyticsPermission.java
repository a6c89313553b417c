package com.example.yelomerchantappp.login.model.loginResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalyticsPermission {

    @SerializedName("read")
    @Expose
    private Integer read;

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getRead() {
        return read != null && read == 1;
    }

}
