/*
 * Maps the server's terminology object onto nine text fields, one for each term the merchant can
 * rename, and exposes each through a getter. Gson fills the fields when a response's data is read
 * into this class.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The merchant's own words for the app's terms, as the server sends them.
 */
public class Terminology {

    /**
     * Each field is read from the upper-case JSON key named in its annotation. A key the server
     * leaves out stays null, so any getter here can return null and callers must allow for that.
     */
    @SerializedName("MERCHANT")
    @Expose
    private String merchant;
    @SerializedName("CUSTOMER")
    @Expose
    private String customer;
    @SerializedName("CONTRACTS")
    @Expose
    private String contracts;
    @SerializedName("ORDERS")
    @Expose
    private String orders;
    @SerializedName("PROJECTS")
    @Expose
    private String projects;
    @SerializedName("CANCELLED")
    @Expose
    private String cancelled;
    @SerializedName("PENDING")
    @Expose
    private String pending;
    @SerializedName("ONGOING")
    @Expose
    private String ongoing;
    @SerializedName("CATALOGUE")
    @Expose
    private String catalogue;

    public String getMERCHANT() {
        return merchant;
    }

    public String getCUSTOMER() {
        return customer;
    }

    public String getCONTRACTS() {
        return contracts;
    }

    public String getORDERS() {
        return orders;
    }

    public String getPROJECTS() {
        return projects;
    }

    public String getCANCELLED() {
        return cancelled;
    }

    public String getPENDING() {
        return pending;
    }

    /**
     * Unlike its neighbours, this getter is named in mixed case, but it still returns the field
     * read from the upper-case ONGOING key.
     */
    public String getOngoing() {
        return ongoing;
    }

    public String getCATALOGUE() {
        return catalogue;
    }

}
