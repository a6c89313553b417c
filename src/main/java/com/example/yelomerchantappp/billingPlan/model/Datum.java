package com.example.yelomerchantappp.billingPlan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A billing plan. The amounts are kept as the server's text, so "29" shows as 29.
 */
public class Datum {

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("display_amount")
    @Expose
    private String displayAmount;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDisplayAmount() {
        return displayAmount;
    }

    public String getAmount() {
        return amount;
    }

}
