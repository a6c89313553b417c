package com.example.yelomerchantappp.profile.activity.marketplaceSfDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the store's custom fields, kept in CommonData.
 */
public class CustomField implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;

}
