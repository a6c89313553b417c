package com.example.yelomerchantappp.profile.activity.marketplaceSfDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The store's details; Serializable because it is handed to ConfigurationActivity and
 * ProfileDetailActivity in an Intent.
 */
public class MarketplaceSfData implements Serializable {

    @SerializedName("is_closed")
    @Expose
    private Integer isClosed;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("custom_fields")
    @Expose
    private ArrayList<CustomField> customFields;

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getIsClosed() {
        return isClosed != null && isClosed == 1;
    }

    public String getLogo() {
        return logo;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

}
