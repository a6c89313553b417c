/*
 * Gson model of a saved card: its last four digits and expiry date, both kept as the server's text
 * with no parsing.
 */
package com.example.yelomerchantappp.accountDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDetail {

    @SerializedName("last4_digits")
    @Expose
    private String last4Digits;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

}
